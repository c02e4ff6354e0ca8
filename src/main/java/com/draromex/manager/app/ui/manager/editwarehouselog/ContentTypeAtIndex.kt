/*
 * Turns a per-log content-type function into an index-based lookup over a fixed list of logs.
 */
package com.draromex.manager.app.ui.manager.editwarehouselog

import com.torbero.manager.app.data.entities.OperationLog

class ContentTypeAtIndex(
    private val contentType: (operationLog: OperationLog) -> Any?,
    private val items: List<OperationLog>
) : (Int) -> Any? {
    /**
     * An index outside items throws from the list lookup.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
