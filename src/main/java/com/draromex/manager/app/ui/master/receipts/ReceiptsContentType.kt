/*
 * Maps a list index to a content type by applying contentType to the receipt at that index; an
 * index outside items throws.
 */
package com.draromex.manager.app.ui.master.receipts

import com.torbero.manager.app.data.entities.Receipt

class ReceiptsContentType(
    private val contentType: (Receipt) -> Any?,
    private val items: List<Receipt>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
