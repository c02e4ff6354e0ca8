package com.draromex.manager.app.ui.master.addeditreceipts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

/**
 * One square diameter cell of the quick-fill grid. Cell index 0 stands for diameter 4, so the 96
 * cells cover 4 to 99, the same range as the timber screen. A tap passes the diameter on and gives
 * the vibration and click feedback.
 */
@Composable
fun VarietyGridItem(
    index: Int,
    onGridItemClick: (Int) -> Unit
) {
    val context = LocalContext.current
    val diameter = index + 4

    Card(
        modifier = Modifier
            .aspectRatio(1f)
            .fillMaxWidth()
            .clickable {
                onGridItemClick(diameter)
                triggerFeedback(context)
            },
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer
        )
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(
                text = diameter.toString(),
                style = MaterialTheme.typography.titleLarge
            )
        }
    }
}
