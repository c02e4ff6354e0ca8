/*
 * Bundles string and drawable resource ids for a filter label and an empty-list message and icon,
 * with defaults so a bare instance needs no arguments.
 */
package com.draromex.manager.app.ui.master.addeditreceipts

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.draromex.manager.app.R

data class FilteringUiInfo(
    @StringRes val currentFilteringLabel: Int = R.string.label_today,
    @StringRes val noTimberLabel: Int = R.string.no_timbers_today,
    @DrawableRes val noTimberIconRes: Int = R.drawable.app_icon_2,
)
