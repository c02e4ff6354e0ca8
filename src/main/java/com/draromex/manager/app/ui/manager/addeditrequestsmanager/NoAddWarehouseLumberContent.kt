/*
 * Forwards the label resource, icon resource and modifier unchanged, in that order, to
 * AddRequestEmptyContent.
 */
package com.draromex.manager.app.ui.manager.addeditrequestsmanager

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun NoAddWarehouseLumberContent(
    noAddWarehouseLumberLabel: Int,
    noAddWarehouseLumberIconRes: Int,
    modifier: Modifier
) {
    AddRequestEmptyContent(
        noAddWarehouseLumberLabel,
        noAddWarehouseLumberIconRes,
        modifier
    )
}
