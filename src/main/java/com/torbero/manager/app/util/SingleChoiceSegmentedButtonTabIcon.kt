/*
 * Draws the icon for one AppTab. Each value picks a drawable and a content description for screen
 * readers, rendered with a Material 3 Icon. The only state is the tab given at construction.
 * Content must be called from composable code because painterResource reads resources through
 * composition.
 */
package com.torbero.manager.app.util

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.draromex.manager.app.R

class SingleChoiceSegmentedButtonTabIcon(
    private val tab: AppTab
) {
    @Composable
    fun Content() {
        when (tab) {
            AppTab.RECEIPTS -> {
                Icon(
                    painter = painterResource(R.drawable.truck),
                    contentDescription = "Receipts",
                )
            }
            AppTab.SALES -> {
                Icon(
                    painter = painterResource(R.drawable.money),
                    contentDescription = "Sales",
                )
            }
            AppTab.WAREHOUSE -> {
                Icon(
                    painter = painterResource(R.drawable.wood),
                    contentDescription = "Warehouse",
                )
            }
            // Uses the same requests drawable and label as MasterTab.REQUEST.
            AppTab.REQUEST -> {
                Icon(
                    painter = painterResource(R.drawable.requests),
                    contentDescription = "Requests",
                )
            }
        }
    }
}
