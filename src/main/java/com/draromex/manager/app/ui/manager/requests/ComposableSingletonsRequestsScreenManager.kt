/*
 * Holds composable lambdas as object-level values, so each is built once and can be passed
 * directly as slot content; the two button labels take RowScope to fit Row-scoped slots.
 */
package com.draromex.manager.app.ui.manager.requests

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// Shared composable lambdas used by the requests screen
internal object ComposableSingletonsRequestsScreenManager {

    /**
     * Centered title with 12 dp padding whose color and text style come from the current
     * MaterialTheme.
     */
    val requestsTitle: @Composable () -> Unit = {
        Text(
            "Заявки",
            modifier = Modifier.padding(12.dp),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
        )
    }

    /**
     * Label for a delete action ("Delete").
     */
    val deleteButtonContent: @Composable RowScope.() -> Unit = {
        Text("Удалить")
    }

    /**
     * Label for a cancel action ("Cancel").
     */
    val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text("Отмена")
    }

    /**
     * Draws nothing, for slots that require a composable.
     */
    val emptyContent: @Composable () -> Unit = {}
}
