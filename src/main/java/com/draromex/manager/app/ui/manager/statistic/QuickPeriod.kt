package com.draromex.manager.app.ui.manager.statistic

/**
 * Private at top level, so only this file can use it.
 */
private enum class QuickPeriod {
    TODAY,
    WEEK,
    MONTH
}
