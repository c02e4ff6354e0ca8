/*
 * Shows a fixed Russian caption, centered across the row width, as a RowScope extension
 * composable.
 */
package com.draromex.manager.app.ui.master.timber

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

class SaveLabel(private val labelTextStyle: TextStyle) {

    @Composable
    fun RowScope.Label() {
        // Copies the shared style and swaps only the color for the theme's onPrimary, the color
        // meant for content drawn on primary; the other style settings stay as passed in.
        val style = labelTextStyle.copy(
            color = MaterialTheme.colorScheme.onPrimary
        )

        Text(
            text = "Сохранить",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = style
        )
    }

}
