/*
 * Bundles two Android resource ids, a string and a drawable, each with a fixed default.
 */
package com.draromex.manager.app.ui.master.addsales

import com.draromex.manager.app.R

data class FilteringUiInfo(
    val noWarehouseLabel: Int = R.string.no_such_lumbers,
    val noWarehouseIconRes: Int = R.drawable.app_icon_2,
)
