/*
 * Turns an index into a lazy-list key by passing the index and its item to key.
 */
package com.draromex.manager.app.ui.master.timber

class IndexedItemKey<T>(
    private val key: (index: Int, item: T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
