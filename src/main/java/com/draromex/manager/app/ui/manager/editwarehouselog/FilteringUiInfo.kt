/*
 * Describes how the operation log screen shows its current filter and its empty state.
 */
package com.draromex.manager.app.ui.manager.editwarehouselog

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.draromex.manager.app.R

/**
 * Each field is an Android resource id, and the defaults describe the today filter.
 */
data class FilteringUiInfo(
    @StringRes val currentFilteringLabel: Int = R.string.label_today,
    @StringRes val noOperationLogLabel: Int = R.string.no_timbers_today,
    @DrawableRes val noOperationLogIconRes: Int = R.drawable.app_icon_2
)
