/*
 * Models grid cells as a closed set: a divider identified by an index, or a cell holding a number.
 */
package com.draromex.manager.app.ui.master.addeditreceipts

sealed class GridItem {
    data class DividerItem(val index: Int) : GridItem()
    data class NumberItem(val number: Int) : GridItem()
}
