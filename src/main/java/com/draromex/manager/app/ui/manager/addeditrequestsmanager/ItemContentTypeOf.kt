package com.draromex.manager.app.ui.manager.addeditrequestsmanager

import kotlin.jvm.internal.Lambda

/**
 * Maps a list index to the content type of the item at that index.
 */
class ItemContentTypeOf(
    internal val contentType: Function1<Any?, Any?>,
    internal val items: List<Any?>
) : Lambda<Any?>(1), Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        // Calls contentType with the item at index, and throws when index is outside items.
        return contentType.invoke(items[index])
    }
}
