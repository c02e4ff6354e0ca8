/*
 * Turns a per-receipt key function into a per-index one by looking the receipt up in items, so the
 * index must be in range.
 */
package com.draromex.manager.app.ui.master.receipts

import com.torbero.manager.app.data.entities.Receipt

class ReceiptsContentKey(
    private val key: (Receipt) -> Any?,
    private val items: List<Receipt>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
