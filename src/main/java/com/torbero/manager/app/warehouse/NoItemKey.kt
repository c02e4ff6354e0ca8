package com.torbero.manager.app.warehouse

/** LazyColumn item content type — none. */
private object NoItemKey : (Any?) -> Nothing? {
    /**
     * Returns null for every item, whatever its type.
     */
    override fun invoke(p1: Any?): Nothing? = null
}
