/*
 * Maps each MasterTab value to a drawable and a content description and draws them as a Material 3
 * Icon. The tab is fixed at construction, so Content only picks a branch and paints. Content must
 * run inside composition, where painterResource loads the drawable.
 */
package com.torbero.manager.app.util

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.draromex.manager.app.R

class SingleChoiceSegmentedButtonMasterTabIcon(
    private val tab: MasterTab
) {
    @Composable
    fun Content() {
        when (tab) {
            MasterTab.STATISTIC -> {
                Icon(
                    painter = painterResource(R.drawable.stat),
                    contentDescription = "Statistics",
                )
            }
            MasterTab.WAREHOUSETIMBER -> {
                Icon(
                    painter = painterResource(R.drawable.logs),
                    contentDescription = "Timber warehouse",
                )
            }
            // Shares the wood drawable and "Warehouse" label with AppTab.WAREHOUSE, so screen
            // readers announce both tabs alike.
            MasterTab.WAREHOUSELUMBER -> {
                Icon(
                    painter = painterResource(R.drawable.wood),
                    contentDescription = "Warehouse",
                )
            }
            MasterTab.REQUEST -> {
                Icon(
                    painter = painterResource(R.drawable.requests),
                    contentDescription = "Requests",
                )
            }
        }
    }
}
