package com.draromex.manager.app.util

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

// ISO date text (yyyy-MM-dd) to LocalDate; null and malformed text give null.
fun String?.toLocalDate(): LocalDate? =
    try {
        this?.let { LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE) }
    } catch (_: DateTimeParseException) {
        null
    }
