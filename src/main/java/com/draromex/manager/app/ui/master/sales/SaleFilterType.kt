/*
 * Lists the two sale filter choices, today and yesterday.
 */
package com.draromex.manager.app.ui.master.sales

enum class SaleFilterType{
    TODAY_SALE,
    YESTERDAY_SALE
}
