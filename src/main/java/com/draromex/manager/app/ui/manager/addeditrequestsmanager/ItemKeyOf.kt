package com.draromex.manager.app.ui.manager.addeditrequestsmanager

import kotlin.jvm.internal.Lambda

/**
 * Maps a list index to the key of the item at that index.
 */
class ItemKeyOf(
    internal val key: Function1<Any?, Any?>,
    internal val items: List<Any?>
) : Lambda<Any?>(1), Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        // Calls key with the item, not the index, and throws for an index outside items.
        return key.invoke(items[index])
    }
}
