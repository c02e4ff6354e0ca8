/*
 * Holds string and drawable resource ids for the sort label and the empty-list display.
 */
package com.draromex.manager.app.ui.manager.requests

import com.draromex.manager.app.R

data class SortingUiInfo(
    val currentSortingLabel: Int = R.string.label_today,
    val noRequestLabel: Int = R.string.no_requests,
    val noRequestIconRes: Int = R.drawable.app_icon_2
)
