/*
 * Stores the arguments of warehouseScreen, from the tab index and navigation callbacks to the view
 * model and snackbar host state, and repeats that call when invoked.
 */
package com.torbero.manager.app.warehouse

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.torbero.manager.app.util.MasterTab

class WarehouseScreenLambda(
    val index: Int,
    val onBack: () -> Unit,
    val onMenu: () -> Unit,
    val tab: MasterTab,
    val onTabSelected: (MasterTab) -> Unit,
    val modifier: Modifier,
    val onAdd: () -> Unit,
    val onRefresh: () -> Unit,
    val onFilter: () -> Unit,
    val viewModel: WarehouseViewModelMaster,
    val snackbarHostState: SnackbarHostState,
    val changed: Int,
    val changed1: Int,
    val default: Int
) : (Any?, Any?) -> Any? {
    /**
     * Only composer and changedFlags vary between calls; they are cast to Composer and Int, so
     * other types throw, while changed, changed1 and default stay as captured.
     */
    override operator fun invoke(composer: Any?, changedFlags: Any?): Any? {
        return warehouseScreen(
            this.index,
            this.onBack,
            this.onMenu,
            this.tab,
            this.onTabSelected,
            this.modifier,
            this.onAdd,
            this.onRefresh,
            this.onFilter,
            this.viewModel,
            this.snackbarHostState,
            this.changed,
            this.changed1,
            this.default,
            composer as Composer,
            changedFlags as Int
        )
    }
}
