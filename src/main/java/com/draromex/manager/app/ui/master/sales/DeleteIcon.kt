/*
 * Draws the Material Delete icon at a fixed 24 dp size, tinted with the theme's primary color. It
 * carries a constant content description that screen readers announce.
 */
package com.draromex.manager.app.ui.master.sales

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun DeleteIcon() {
    Icon(
        imageVector = Icons.Default.Delete,
        contentDescription = "Удалить",
        modifier = Modifier.size(24.dp),
        tint = MaterialTheme.colorScheme.primary
    )
}
