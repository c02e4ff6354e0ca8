/*
 * Sanitises typed text into a decimal string with at most one dot and at most two fractional
 * digits.
 */
package com.torbero.manager.app.warehouse

import kotlin.text.Regex

class DecimalFormatterManager {

    private val decimalPattern = Regex("[^\\d.]")
    private val multipleDotsPattern = Regex("\\.(?=.*\\.)")

    fun cleanup(input: String): String {
        if (input.isEmpty()) return input

        var cleaned = input
            .replace(decimalPattern, "")

        // Only the last dot survives, so "12.3.456" becomes "123.456".
        cleaned = multipleDotsPattern.replace(cleaned, "")

        val decimalSeparatorIndex = cleaned.indexOf('.')
        if (decimalSeparatorIndex >= 0) {
            val beforeSeparator = cleaned.substring(0, decimalSeparatorIndex)
            val afterSeparator = cleaned.substring(decimalSeparatorIndex + 1)
            // Caps the fraction at two digits, so "123.456" ends as "123.45"; a trailing dot such
            // as "12." stays.
            val truncatedAfter = afterSeparator.take(2)
            cleaned = "$beforeSeparator.$truncatedAfter"
        }

        return cleaned
    }
}
