/*
 * Turns an index into a lazy-list key computed from the item at that index.
 */
package com.draromex.manager.app.ui.master.timber

class ItemKeyAt<T>(
    private val key: (item: T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
