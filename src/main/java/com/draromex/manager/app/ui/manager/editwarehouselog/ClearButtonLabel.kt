/*
 * Draws a fixed, centered text label that fills its row's width. The label is styled entirely by
 * the caller's text style, and it is meant to sit inside a button's row content.
 */
package com.draromex.manager.app.ui.manager.editwarehouselog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

@Composable
private fun RowScope._ClearButtonLabel(labelTextStyle: TextStyle) {
    androidx.compose.material3.Text(
        text = "Очистить",
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = labelTextStyle
    )
}
