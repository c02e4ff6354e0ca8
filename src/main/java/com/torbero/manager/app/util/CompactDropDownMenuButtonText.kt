/*
 * Renders the stored string as 12 sp text with 2 dp vertical padding; the string is fixed at
 * construction, so a different label needs a new instance.
 */
package com.torbero.manager.app.util

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class CompactDropDownMenuButtonText(
    private val type: String
) {

    @Composable
    fun Content() {
        Text(
            text = type,
            modifier = Modifier.padding(vertical = 2.dp),
            fontSize = 12.sp
        )
    }
}
