/*
 * Draws one thin rounded bar per step, sharing the row's width, and fills every bar whose index is
 * at or below currentStep with the primary colour and the rest with surfaceVariant.
 */
package com.torbero.manager.app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Steps of the sale wizard as segments; the segments up to [currentStep] (0-based) are filled. */
@Composable
fun ShipmentProgressIndicator(
    currentStep: Int,
    modifier: Modifier = Modifier,
    stepCount: Int = 3,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Each bar has weight 1f, so stepCount bars split the width left after the 4.dp gaps. With
        // currentStep = 1 and stepCount = 3, bars 0 and 1 are filled and bar 2 is not; a negative
        // currentStep fills none, and any value of stepCount - 1 or more fills all.
        repeat(stepCount) { step ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(6.dp)
                    .background(
                        if (step <= currentStep) MaterialTheme.colorScheme.primary
                        else MaterialTheme.colorScheme.surfaceVariant,
                        RoundedCornerShape(3.dp)
                    )
            )
        }
    }
}
