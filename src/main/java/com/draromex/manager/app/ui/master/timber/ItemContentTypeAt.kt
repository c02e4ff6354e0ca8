/*
 * Turns an index into a content type by applying contentType to the item at that index.
 */
package com.draromex.manager.app.ui.master.timber

class ItemContentTypeAt<T>(
    private val contentType: (item: T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
