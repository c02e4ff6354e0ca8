package com.draromex.manager.app.ui.manager.statistic

/**
 * Quick period choices of the statistics screen.
 */
internal enum class QuickPeriod {
    TODAY,
    WEEK,
    MONTH
}
