/*
 * Draws the icon for an AppTabWorker value, picking the wood or logs drawable with a matching
 * content description. Content runs only inside composition.
 */
package com.torbero.manager.app.util

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.draromex.manager.app.R

class SingleChoiceSegmentedButtonWorkerTabIcon(
    private val worker: AppTabWorker
) {
    @Composable
    fun Content() {
        when (worker) {
            AppTabWorker.LUMBER -> {
                Icon(
                    painter = painterResource(R.drawable.wood),
                    contentDescription = "Lumbers",
                )
            }
            // The logs drawable matches MasterTab.WAREHOUSETIMBER, though the label here is
            // "Timbers".
            AppTabWorker.TIMBER -> {
                Icon(
                    painter = painterResource(R.drawable.logs),
                    contentDescription = "Timbers",
                )
            }
        }
    }
}
