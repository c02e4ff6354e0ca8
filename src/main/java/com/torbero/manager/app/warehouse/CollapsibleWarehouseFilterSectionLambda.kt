/*
 * Packs the arguments of collapsibleWarehouseFilterSection into an object, so the same call can be
 * run again later with only a fresh composer and change flags supplied.
 */
package com.torbero.manager.app.warehouse

import androidx.compose.runtime.Composer

class CollapsibleWarehouseFilterSectionLambda(
    val isExpanded: Boolean,
    val onExpandChange: (Boolean) -> Unit,
    val uiState: WarehouseFilterUiStateMaster,
    val viewModel: WarehouseViewModelMaster,
    val amount: Double,
    val onFilterDump: () -> Unit,
    val onChangeHeight: (String) -> Unit,
    val onChangeWidth: (String) -> Unit,
    val onChangeLength: (String) -> Unit,
    val onChangeBreeds: (String) -> Unit,
    val onChangeVariety: (String) -> Unit,
    val changed: Int,
    val changed1: Int
) : (Any?, Any?) -> Any? {
    /**
     * Casts the two untyped parameters to Composer and Int before forwarding; any other type, or a
     * null changedFlags, throws ClassCastException or NullPointerException.
     */
    override operator fun invoke(composer: Any?, changedFlags: Any?): Any? {
        // changed and changed1 go through exactly as captured, apart from the changedFlags passed
        // on each call.
        return collapsibleWarehouseFilterSection(
            this.isExpanded,
            this.onExpandChange,
            this.uiState,
            this.viewModel,
            this.amount,
            this.onFilterDump,
            this.onChangeHeight,
            this.onChangeWidth,
            this.onChangeLength,
            this.onChangeBreeds,
            this.onChangeVariety,
            this.changed,
            this.changed1,
            composer as Composer,
            changedFlags as Int
        )
    }
}
