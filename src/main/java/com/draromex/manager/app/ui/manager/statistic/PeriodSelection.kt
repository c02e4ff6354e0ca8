/*
 * Holds a date range; nothing here requires start to precede end.
 */
package com.draromex.manager.app.ui.manager.statistic

import java.time.LocalDate

data class PeriodSelection(
    val start: LocalDate,
    val end: LocalDate
)
