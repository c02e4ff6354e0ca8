/*
 * Wraps one filter label as a composable function object that takes no arguments, so it can fill a
 * no-argument composable slot.
 */
package com.draromex.manager.app.ui.manager.warehousetimber

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

private class CompactFilterItemContent(
    private val item: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Labels stay on one full-width line and are cut with an ellipsis.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = item,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
