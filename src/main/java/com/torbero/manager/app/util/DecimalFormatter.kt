package com.torbero.manager.app.util

/**
 * Cleans typed numbers and formats them for display. The value is kept with a "." decimal point
 * and no grouping; grouping by thousands with spaces is added only for display.
 */
class DecimalFormatter {

    private val decimalPattern = Regex("[^\\d.]")

    // A comma typed on the keyboard counts as the decimal point; only the first point is kept.
    fun cleanup(input: String): String {
        if (input.isEmpty()) return input

        val cleaned = input.replace(',', '.').replace(decimalPattern, "")
        val pointIndex = cleaned.indexOf('.')
        if (pointIndex < 0) return cleaned

        return cleaned.substring(0, pointIndex + 1) + cleaned.substring(pointIndex + 1).replace(".", "")
    }

    // Keeps digits only.
    fun cleanupInt(input: String): String = input.filter { it.isDigit() }

    // "1234567.5" becomes "1 234 567.5"; text already grouped stays as it is.
    fun formatForVisual(input: String): String {
        val integerPart = cleanupInt(input.substringBefore('.'))
        val grouped = integerPart.reversed().chunked(3).joinToString(" ").reversed()
        return if (input.contains('.')) "$grouped.${input.substringAfter('.')}" else grouped
    }

    fun formatVolume(volume: Double): String = "%.3f".format(volume)
}
