/*
 * Centres a diameter number, in titleLarge type, inside whatever card hosts it.
 */
package com.draromex.manager.app.ui.master.timber

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The diameter shown in the middle of its square card.
 */
@Composable
internal fun CardNumberContent(number: Int) {
    // fillMaxSize lets the Box cover the whole card, so Center alignment puts the number in the
    // card's middle rather than its top-left corner.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(
            text = number.toString(),
            style = MaterialTheme.typography.titleLarge
        )
    }
}
