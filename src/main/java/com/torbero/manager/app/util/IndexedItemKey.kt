/*
 * Turns an (index, item) key function into an index-only lookup by reading the item from the list
 * first.
 */
package com.torbero.manager.app.util

class IndexedItemKey(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        val item = items[index]
        return key(index, item)
    }
}
