/*
 * Shows an outlined button with a calendar icon in front of the given text and passes taps
 * straight to onClick.
 */
package com.draromex.manager.app.ui.manager.statistic

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Outlined button that shows a date as text; a tap usually opens a date picker.
 */
@Composable
fun DateButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    OutlinedButton(onClick = onClick, modifier = modifier) {
        // The null contentDescription makes screen readers skip the icon and read only the text.
        Icon(Icons.Filled.DateRange, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        // A single line keeps the button height fixed; longer text is clipped instead of wrapping.
        Text(text, maxLines = 1)
    }
}
