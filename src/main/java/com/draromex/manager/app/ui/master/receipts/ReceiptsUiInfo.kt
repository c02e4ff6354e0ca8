/*
 * Holds three resource ids with defaults: a label string, an empty-list message string and an icon
 * drawable.
 */
package com.draromex.manager.app.ui.master.receipts

import com.draromex.manager.app.R

data class ReceiptsUiInfo(
    val currentProviderId: Int = R.string.label_today,
    val noReceiptsLabel: Int = R.string.no_lumbers_today,
    val noReceiptsIconRes: Int = R.drawable.app_icon_2
)
