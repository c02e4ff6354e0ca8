/*
 * Shows a fixed Russian caption, centered across the full row width, in the text style given at
 * construction.
 */
package com.draromex.manager.app.ui.master.timber

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

class ClearLabel(private val labelTextStyle: TextStyle) {

    /**
     * As a RowScope extension, it can only be called from inside a Row-scoped content lambda.
     */
    @Composable
    fun RowScope.Label() {
        Text(
            text = "Очистить",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = labelTextStyle
        )
    }

}
