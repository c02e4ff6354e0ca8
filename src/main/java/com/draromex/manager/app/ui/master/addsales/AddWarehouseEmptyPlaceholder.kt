/*
 * Stores a label, an icon resource and a modifier so the empty-state content can be invoked later
 * with no arguments.
 */
package com.draromex.manager.app.ui.master.addsales

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class AddWarehouseEmptyPlaceholder(
    private val label: Int,
    private val iconRes: Int,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        AddWarehouseEmptyContent(label, iconRes, modifier)
    }
}
