/*
 * Turns a per-log key function into an index-based lookup over a fixed list; an index out of range
 * throws.
 */
package com.draromex.manager.app.ui.manager.editwarehouselog

import com.torbero.manager.app.data.entities.OperationLog

class KeyAtIndex(
    private val key: (operationLog: OperationLog) -> Any?,
    private val items: List<OperationLog>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
