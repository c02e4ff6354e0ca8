/*
 * Holds the same two annotated resource ids and defaults as FilteringUiInfo, but as a separate
 * type.
 */
package com.torbero.manager.app.warehouse

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.draromex.manager.app.R

data class FilteringUiInfoMaster (
    @param:StringRes
    val noWarehouseLabel: Int = R.string.no_such_lumbers,
    @param:DrawableRes
    val noWarehouseIconRes: Int = R.drawable.app_icon_2,


)
