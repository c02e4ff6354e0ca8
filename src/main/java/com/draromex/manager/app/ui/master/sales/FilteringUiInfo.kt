/*
 * Holds the resource ids for the sales list's filter label and its empty-list text and icon,
 * defaulting to the today variants.
 */
package com.draromex.manager.app.ui.master.sales

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.draromex.manager.app.R

data class FilteringUiInfo(
    @StringRes val currentFilteringLabel: Int = R.string.label_today,
    @StringRes val noSaleLabel: Int = R.string.no_sales_today,
    @DrawableRes val noSaleIconRes: Int = R.drawable.app_icon_2
)
