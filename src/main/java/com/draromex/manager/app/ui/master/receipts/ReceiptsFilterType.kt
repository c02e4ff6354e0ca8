/*
 * Lists the two receipt filters, one for today and one for yesterday.
 */
package com.draromex.manager.app.ui.master.receipts

enum class ReceiptsFilterType {
    TODAY_RECEIPTS,
    YESTERDAY_RECEIPTS
}
