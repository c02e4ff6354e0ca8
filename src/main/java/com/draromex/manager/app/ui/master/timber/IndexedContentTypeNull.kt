/*
 * Maps a list index to a null content type; an out-of-range index still throws.
 */
package com.draromex.manager.app.ui.master.timber

class IndexedContentTypeNull<T>(private val items: List<T>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item: T = items[index]
        return null
    }
}
