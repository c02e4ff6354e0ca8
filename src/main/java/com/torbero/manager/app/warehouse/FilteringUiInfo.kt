/*
 * Pairs string and drawable resource ids for the no-warehouse label and icon, each with a default.
 */
package com.torbero.manager.app.warehouse

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.draromex.manager.app.R

data class FilteringUiInfo(
    @param:StringRes
    val noWarehouseLabel: Int = R.string.no_such_lumbers,
    @param:DrawableRes
    val noWarehouseIconRes: Int = R.drawable.app_icon_2,
)
