package com.draromex.manager.app.ui.manager.addeditrequestsmanager

// Maps an item index to the content type of the item at that index
private class ItemContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Same index bounds as items; the returned type may be null.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
