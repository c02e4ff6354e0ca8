package com.torbero.manager.app.util

/**
 * Cleans typed whole numbers and groups them by thousands with spaces for display.
 */
class IntFormatter {

    // Keeps digits only.
    fun cleanupInt(input: String): String = input.filter { it.isDigit() }

    // "1234567" becomes "1 234 567"; text already grouped stays as it is.
    fun formatForVisual(input: String): String =
        cleanupInt(input).reversed().chunked(3).joinToString(" ").reversed()
}
