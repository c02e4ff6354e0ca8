package com.draromex.manager.app.ui.master.addsales

import kotlin.jvm.internal.Lambda

// Maps a list index to the key of the item at that index.
class ItemsDefaultKeyLambda(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : Lambda<Any?>(1), (Int) -> Any? {

    /**
     * An index outside items throws, and the key function sees only the item.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
