/*
 * Draws the number label of one grid cell, bold in the on-primary-container colour and centred
 * across the whole cell.
 */
package com.draromex.manager.app.ui.manager.editwarehouselog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

/**
 * Label of one add button: the diameter it adds, the grid index plus 5.
 */
@Composable
internal fun GridItemContent(itemIndex: Int) {
    // fillMaxSize plus centre alignment keeps the number in the middle of whatever cell size the
    // grid gives.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The index is zero-based and shifted by five, so index 0 shows 5 and index 10 shows 15.
        Text(
            text = (itemIndex + 5).toString(),
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onPrimaryContainer
        )
    }
}
