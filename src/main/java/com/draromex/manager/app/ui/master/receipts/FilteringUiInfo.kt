/*
 * Bundles three Android resource ids, two strings and a drawable, each with a fixed default used
 * when the caller passes none.
 */
package com.draromex.manager.app.ui.master.receipts

import com.draromex.manager.app.R

data class FilteringUiInfo(
    val currentFilteringLabel: Int = R.string.label_today,
    val noReceiptsLabel: Int = R.string.no_lumbers_today,
    val noReceiptsIconRes: Int = R.drawable.app_icon_2,
)
