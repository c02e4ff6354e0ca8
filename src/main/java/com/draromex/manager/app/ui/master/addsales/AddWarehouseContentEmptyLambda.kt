/*
 * Builds a composable lambda that shows AddWarehouseEmptyContent with the given label, icon
 * resource and modifier, all captured when the lambda is built.
 */
package com.draromex.manager.app.ui.master.addsales

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal fun addWarehouseContentEmptyLambda(
    noAddWarehouseLumberLabel: Int,
    noAddWarehouseLumberIconRes: Int,
    modifier: Modifier
): @Composable () -> Unit = {
    AddWarehouseEmptyContent(
        noAddWarehouseLumberLabel,
        noAddWarehouseLumberIconRes,
        modifier,
    )
}
