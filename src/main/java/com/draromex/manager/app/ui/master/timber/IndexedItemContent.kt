/*
 * Draws one row of a lazy list of number groups: an optional thin divider, then one square,
 * clickable card per number. Rows are read from items by index. Each card's click handler comes
 * from timberClickHandler, built from onAddTimber, the number and context, and is remembered. A
 * one-number row is padded with an empty square so that its card keeps half the width.
 */
package com.draromex.manager.app.ui.master.timber

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class IndexedItemContent(
    private val items: List<List<Int>>,
    private val onAddTimber: (Int) -> Unit,
    private val context: Context
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // Indexes directly, so index must be within items, and first() throws on an empty row.
        val numbers = items[index]
        val firstNumber = numbers.first()

        // True when the row holds a multiple of ten of at least 10. For example, [9, 10] gets a
        // divider, while [0, 1] does not, because 0 fails the it > 4 check.
        val isTenNumberInList = numbers.any { it % 10 == 0 && it > 4 }
        if (isTenNumberInList) {
            // Divider
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(2.dp)
                        .background(
                            color = MaterialTheme.colorScheme.outline.copy(alpha = 0.2f),
                            shape = RoundedCornerShape(1.dp)
                        )
                )
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // With weight 1 per card, the cards split the row width equally, and aspectRatio 1
            // makes each card square.
            numbers.forEach { number: Int ->

                val card = Modifier
                    .weight(weight = 1f)
                    .aspectRatio(ratio = 1f)

                // Keyed on all three inputs, so the handler survives recomposition and is rebuilt
                // only when one of them changes.
                val unboundClick = remember(onAddTimber, number, context) {
                    timberClickHandler(onAddTimber, number, context)
                }

                Card(
                    modifier = card.clickable(
                        onClick = unboundClick
                    ),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer
                    ),
                ) {
                    CardNumberContent(number = number)
                }
            }

            // A row like [7] gets a weighted spacer, so its card takes half the width, the same as
            // cards in two-number rows.
            if (numbers.size == 1) {
                Spacer(
                    modifier = Modifier
                        .weight(weight = 1f)
                        .aspectRatio(ratio = 1f)
                )
            }
        }
    }
}
