/*
 * Holds every argument of warehouseFilterContent, including the expanded flag, the item list with
 * its count and index, and the clear and toggle callbacks, and repeats that call each time it is
 * invoked with a composer and change flags.
 */
package com.torbero.manager.app.warehouse

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * items is typed List<*>, so a list of any element type is accepted and passed on without a check.
 */
class WarehouseFilterContentLambda(
    val uiState: WarehouseFilterUiStateMaster,
    val expanded: Boolean,
    val items: List<*>,
    val count: Int,
    val index: Int,
    val onClear: () -> Unit,
    val onToggle: () -> Unit,
    val onChangeHeight: (String) -> Unit,
    val onChangeWidth: (String) -> Unit,
    val onChangeLength: (String) -> Unit,
    val onChangeBreeds: (String) -> Unit,
    val onChangeVariety: (String) -> Unit,
    val onFilterDump: () -> Unit,
    val modifier: Modifier,
    val viewModel: WarehouseViewModelMaster,
    val amount: Double,
    val changed: Int,
    val changed1: Int,
    val default: Int
) : (Any?, Any?) -> Any? {
    /**
     * Arguments are forwarded in declaration order, with the captured changed, changed1 and
     * default ints unchanged; the composer and changedFlags casts throw on values of other types
     * or on null.
     */
    override operator fun invoke(composer: Any?, changedFlags: Any?): Any? {
        return warehouseFilterContent(
            this.uiState,
            this.expanded,
            this.items,
            this.count,
            this.index,
            this.onClear,
            this.onToggle,
            this.onChangeHeight,
            this.onChangeWidth,
            this.onChangeLength,
            this.onChangeBreeds,
            this.onChangeVariety,
            this.onFilterDump,
            this.modifier,
            this.viewModel,
            this.amount,
            this.changed,
            this.changed1,
            this.default,
            composer as Composer,
            changedFlags as Int
        )
    }
}
