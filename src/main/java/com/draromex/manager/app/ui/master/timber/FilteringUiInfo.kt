/*
 * Holds the resource ids for the timber list's filter label and its empty-list text and icon,
 * defaulting to the today variants.
 */
package com.draromex.manager.app.ui.master.timber

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.draromex.manager.app.R

data class FilteringUiInfo(
    @StringRes val currentFilteringLabel: Int = R.string.label_today,
    @StringRes val noTimberLabel: Int = R.string.no_timbers_today,
    @DrawableRes val noTimberIconRes: Int = R.drawable.app_icon_2
)
