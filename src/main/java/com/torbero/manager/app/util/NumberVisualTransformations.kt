package com.torbero.manager.app.util

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/** Shows the raw decimal text grouped by [DecimalFormatter.formatForVisual]; the cursor stays at the end. */
class DecimalInputVisualTransformation(
    private val decimalFormatter: DecimalFormatter
) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText =
        endCursorText(text.text, decimalFormatter.formatForVisual(text.text))
}

/** Shows the raw integer text with thousands separators by [IntFormatter.formatForVisual]. */
class IntThousandsSeparatorTransformation(
    private val intFormatter: IntFormatter
) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText =
        endCursorText(text.text, intFormatter.formatForVisual(text.text))
}

/** The formatted text differs in length from the raw one, so both cursor mappings point at the end. */
private fun endCursorText(raw: String, formatted: String): TransformedText =
    TransformedText(AnnotatedString(formatted), object : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int = formatted.length
        override fun transformedToOriginal(offset: Int): Int = raw.length
    })
