package com.torbero.manager.app.util

class IndexedItemContentType(
    private val items: List<Any>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // The item is read, but no content type is given
        items[index]
        return null
    }
}
