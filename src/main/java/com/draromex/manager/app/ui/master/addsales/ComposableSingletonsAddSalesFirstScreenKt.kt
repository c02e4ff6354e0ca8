/*
 * Holds the fixed Compose content for the step-1 shipment screen: a centered title, a calendar
 * icon and an empty box body. As vals of a Kotlin object, each lambda is initialized once and
 * reused instead of being rebuilt.
 */
package com.draromex.manager.app.ui.master.addsales

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ComposableSingletonsAddSalesFirstScreenKt {
    /**
     * Title reading "Shipment registration. Step 1", with the same size, weight and padding as the
     * other steps' titles.
     */
    val lambda_637361184: @Composable () -> Unit = {
            Text(text = "Оформление отгрузки. Шаг 1",
                textAlign = TextAlign.Center,
                modifier = androidx.compose.ui.Modifier.padding(vertical = 8.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold)

    }

    /**
     * Calendar icon whose content description reads "Select date".
     */
    val lambda_1182723936: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Default.CalendarToday,
                contentDescription = "Выбрать дату")

    }

    // Pull-to-refresh box content that draws nothing.
    val lambda_2140872992: @Composable BoxScope.() -> Unit = {
    }
}
