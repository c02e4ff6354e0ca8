/*
 * Key function that returns null for every receipt.
 */
package com.draromex.manager.app.ui.master.receipts

import com.torbero.manager.app.data.entities.Receipt

object ReceiptsContentNullKey : (Receipt) -> Any? {
    public override fun invoke(it: Receipt): Any? {
        return null
    }
}
