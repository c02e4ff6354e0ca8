/*
 * Looks up items[index] and hands that element to contentType; an out-of-range index throws before
 * contentType runs.
 */
package com.torbero.manager.app.warehouse

/** LazyColumn content type — by index. */
private class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
