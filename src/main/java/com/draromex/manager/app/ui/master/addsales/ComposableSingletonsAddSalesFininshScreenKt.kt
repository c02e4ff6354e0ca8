/*
 * Holds the fixed Compose content for the step-3 shipment screen: a centered title and two icons
 * with content descriptions. The lambdas are vals of a Kotlin object, so each is built once and
 * shared by every use. Neither icon lambda has a scope receiver, so it fits any plain composable
 * slot.
 */
package com.draromex.manager.app.ui.master.addsales

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ComposableSingletonsAddSalesFininshScreenKt {

    /**
     * Title reading "Shipment registration. Step 3", styled the same as the step 1 and step 2
     * titles.
     */
    val lambda_142283972: @Composable () -> Unit = {
        Text(text = "Оформление отгрузки. Шаг 3",
            textAlign = TextAlign.Center,
            modifier = androidx.compose.ui.Modifier.padding(vertical = 8.dp),
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold)
    }

    /**
     * Minus icon whose content description, "Remove", is what accessibility services announce.
     */
    val lambda_1412305057: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Remove, contentDescription = "Убрать")
    }

    /**
     * Plus icon described as "Add", the counterpart of the remove icon.
     */
    val lambda_1719242678: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Add, contentDescription = "Добавить")
    }
}
