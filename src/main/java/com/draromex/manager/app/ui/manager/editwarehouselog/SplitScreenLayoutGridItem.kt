/*
 * Renders one square, full-width card in a lazy grid, filled with the primary container color.
 * Tapping the card reports a shifted index through onAddOperationLog and then calls
 * triggerVibration with the current context.
 */
package com.draromex.manager.app.ui.manager.editwarehouselog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.torbero.manager.app.util.triggerVibration

@Composable
internal fun LazyGridItemScope.SplitScreenLayoutGridItem(
    itemIndex: Int,
    onAddOperationLog: (Int) -> Unit
) {
    val contexOnlItem = LocalContext.current

    // The click lambda is remembered with the index, callback and context as keys. Recompositions
    // reuse it until one of those changes. For example, cell 0 reports 5 and cell 3 reports 8.
    val onClickOnlItem = remember(
        itemIndex,
        onAddOperationLog,
        contexOnlItem
    ) {
        {
            // Grid cells start at an offset of 5
            onAddOperationLog(
                itemIndex + 5
            )
            triggerVibration(contexOnlItem)
        }
    }

    Card(
        modifier = Modifier
            .aspectRatio(1f)
            .fillMaxWidth()
            .clickable(onClick = onClickOnlItem),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer
        )
    ) {
        // The card's content gets the unshifted index, so cell 0 shows GridItemContent(0) while a
        // tap on it reports 5.
        GridItemContent(itemIndex)
    }
}
