/*
 * Holds the fixed Compose content for the step-2 shipment screen: a centered title and three
 * labels for RowScope slots. Each lambda is a val of a Kotlin object, so it is created once and
 * the same instance is reused wherever it is passed.
 */
package com.draromex.manager.app.ui.master.addsales

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ComposableSingletonsAddFromWarehouseScreenKt {

    /**
     * Title reading "Shipment registration. Step 2"; the 8.dp vertical padding spaces it from
     * neighboring content.
     */
    val lambda_464846388: @Composable () -> Unit = {
        Text(text = "Оформление отгрузки. Шаг 2",
            textAlign = TextAlign.Center,
            modifier = androidx.compose.ui.Modifier.padding(vertical = 8.dp),
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold)
    }

    /**
     * The RowScope receiver fits Row-scoped slots such as a Material 3 button's content; this one
     * reads "Cancel".
     */
    val lambda_2002834342: @Composable RowScope.() -> Unit = {
        Text(text = "Отмена")
    }

    /**
     * Reads "Confirm"; same RowScope slot shape as the cancel label.
     */
    val lambda_328398863: @Composable RowScope.() -> Unit = {
        Text(text = "Подтвердить")
    }

    /**
     * A bold 16.sp multiplication sign used as a close mark.
     */
    val lambda_1995483827: @Composable RowScope.() -> Unit = {
        Text(text = "×",
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp)
    }
}
