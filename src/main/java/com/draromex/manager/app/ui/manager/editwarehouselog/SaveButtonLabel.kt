/*
 * Draws a fixed, centered label filling its row's width. It uses the caller's text style, but
 * swaps the color for the theme's onPrimary color.
 */
package com.draromex.manager.app.ui.manager.editwarehouselog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

@Composable
private fun RowScope._SaveButtonLabel(labelTextStyle: TextStyle) {
    androidx.compose.material3.Text(
        text =  "Сохранить",
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = labelTextStyle
            .copy(color = MaterialTheme.colorScheme.onPrimary)
    )
}
