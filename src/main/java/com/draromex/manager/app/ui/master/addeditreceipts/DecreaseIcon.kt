/*
 * Draws the filled minus icon as a standalone composable with a fixed 24 dp size and a literal
 * content description, so any button that hosts it gets the same icon size.
 */
package com.draromex.manager.app.ui.master.addeditreceipts

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Composable для иконки уменьшения количества
 */
@Composable
fun DecreaseIcon() {
    Icon(
        imageVector = Icons.Filled.Remove,
        contentDescription = "Decrease",
        modifier = Modifier.size(24.dp)
    )
}
