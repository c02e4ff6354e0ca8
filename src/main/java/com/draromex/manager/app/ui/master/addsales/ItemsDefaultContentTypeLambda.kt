package com.draromex.manager.app.ui.master.addsales

import kotlin.jvm.internal.Lambda

// Maps a list index to the content type of the item at that index.
class ItemsDefaultContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : Lambda<Any?>(1), (Int) -> Any? {
    /**
     * An index outside items throws, and contentType sees only the item.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
