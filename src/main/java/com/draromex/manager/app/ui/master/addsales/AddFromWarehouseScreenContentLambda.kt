/*
 * Captures every input of the add-from-warehouse screen content so the content can be run again as
 * a plain (Composer, Int) -> Unit function. Nothing is computed here: invoke forwards the captured
 * values in field order, followed by the supplied composer and flags, to
 * addFromWarehouseScreenContentRestart.
 */
package com.draromex.manager.app.ui.master.addsales

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.torbero.manager.app.data.entities.WarehouseLumber

/**
 * The fields are passed by position, so adding, removing or reordering one must match the
 * parameter order of addFromWarehouseScreenContentRestart.
 */
class AddFromWarehouseScreenContentLambda(
    val state: AddFromWarehouseFilterUiState,
    val isLoading: Boolean,
    val items: List<WarehouseLumber>,
    val labelRes: Int,
    val iconRes: Int,
    val onAddLumber: (WarehouseLumber, Int) -> Unit,
    val onFilterDump: () -> Unit,
    val onHeightChange: (String) -> Unit,
    val onWidthChange: (String) -> Unit,
    val onLengthChange: (String) -> Unit,
    val onBreedChange: (String) -> Unit,
    val onVarietyChange: (String) -> Unit,
    val onRefresh: () -> Unit,
    val modifier: Modifier,
    val viewModel: AddFromWarehouseViewModel,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    // Runs the content again with the captured arguments and change flags.
    override fun invoke(composer: Composer, flags: Int) = addFromWarehouseScreenContentRestart(
        state, isLoading, items, labelRes, iconRes, onAddLumber, onFilterDump, onHeightChange,
        onWidthChange, onLengthChange, onBreedChange, onVarietyChange, onRefresh, modifier, viewModel,
        changed, changed1, defaults, composer, flags
    )
}
