/*
 * Draws a lazy-list header naming one ten-millimetre diameter band, given the band's index.
 */
package com.draromex.manager.app.ui.manager.warehousetimber

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class TimberStockDecadeHeader(
    private val decade: Int,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Decade 3 gives the range 30–39 mm, since each band starts at decade times ten and ends
        // nine higher.
        Text(
            text = "Диаметр: ${decade * 10}–${decade * 10 + 9} мм",
            style = MaterialTheme.typography.titleSmall,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )
    }
}
