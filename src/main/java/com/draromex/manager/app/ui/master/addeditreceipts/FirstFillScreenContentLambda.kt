/*
 * Captures every argument of firstFillScreenContent when it is constructed and replays them, in
 * the same order, on each invocation. The only new inputs are the composer and force flag it
 * receives. This lets the content run again with identical captured inputs wherever a (Composer,
 * Int) -> Unit callback is expected.
 */
package com.draromex.manager.app.ui.master.addeditreceipts

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer

/**
 * Recomposition entry for the first-fill screen content: holds every argument of the
 * content call and hands them back on each invocation.
 */
internal class FirstFillScreenContentLambda(
    private val onClearAll: () -> Unit,
    private val onSaveAll: () -> Unit,
    private val selectedIndex: Int,
    private val volumeAllOfDay: Double,
    private val onAddOne: (Int) -> Unit,
    private val isSaving: Boolean,
    private val items: List<*>,
    private val itemCount: Int,
    private val onIncreaseAt: (Int) -> Unit,
    private val onDecreaseAt: (Int) -> Unit,
    private val onRemoveAt: (Int) -> Unit,
    private val paddingValues: PaddingValues,
    private val onVarietyChange: (String) -> Unit,
    private val onLengthChange: (String) -> Unit,
    private val varietyName: String,
    private val length: String,
    private val viewModel: FirstFillViewModel,
    private val changed: Int,
    private val changed1: Int,
) : (Composer, Int) -> Unit {

    /**
     * The argument order must match the parameter list of firstFillScreenContent exactly. changed
     * and changed1 stay as fixed at construction, while force comes fresh from each caller.
     */
    override fun invoke(composer: Composer, force: Int) {
        firstFillScreenContent(
            onClearAll, onSaveAll, selectedIndex, volumeAllOfDay, onAddOne, isSaving, items, itemCount,
            onIncreaseAt, onDecreaseAt, onRemoveAt, paddingValues, onVarietyChange, onLengthChange,
            varietyName, length, viewModel, changed, changed1, composer, force
        )
    }
}
