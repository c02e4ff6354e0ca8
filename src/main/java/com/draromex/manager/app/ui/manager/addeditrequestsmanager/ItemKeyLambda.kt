package com.draromex.manager.app.ui.manager.addeditrequestsmanager

// Maps an item index to the key of the item at that index
private class ItemKeyLambda(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    /**
     * index must lie in 0 until items.size, or List.get throws.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
