/*
 * Shows a centred prompt asking for a number, drawn in the theme's outline colour at 60% opacity
 * so it reads as a hint.
 */
package com.draromex.manager.app.ui.master.addeditreceipts

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

@Composable
fun EnterNumberHint() {
    Text(
        text = "Введите номер",
        color = MaterialTheme.colorScheme.outline.copy(alpha = 0.6f),
        textAlign = TextAlign.Center
    )
}
