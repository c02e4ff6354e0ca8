package com.torbero.manager.app.warehouse

/** LazyColumn item key — by index. */
private class ItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * index must be within items; LazyColumn requires the returned keys to be unique.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
