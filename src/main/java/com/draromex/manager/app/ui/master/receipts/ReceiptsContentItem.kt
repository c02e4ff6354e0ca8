/*
 * Supplies the content for each position of a lazy list by looking up the receipt at that index
 * and rendering it with ReceiptItem, passing along the edit and delete callbacks and the view
 * model.
 */
package com.draromex.manager.app.ui.master.receipts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.torbero.manager.app.data.entities.Receipt

class ReceiptsContentItem(
    private val items: List<Receipt>,
    private val onEdit: (Receipt, String, String, String?) -> Unit,
    private val onDelete: (Receipt) -> Unit,
    private val viewModel: ReceiptsViewModel,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // index must lie in 0 until items.size, or this throws, so the lazy list's item count has
        // to match this list.
        val receipt = items[index]
        ReceiptItem(receipt, onEdit, onDelete, viewModel)
    }
}
