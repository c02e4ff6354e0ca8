package com.draromex.manager.app.ui.manager.requests

import com.torbero.manager.app.data.entities.Request

// Ключ элемента LazyColumn по индексу: применяет key к items[index].

class RequestsItemKeyLambda(
    private val key: (Request) -> Any,
    private val items: List<Request>,
) : Function1<Int, Any?> {
    /**
     * p1 must be a valid index into items, or this throws. LazyColumn keys must be unique.
     */
    override fun invoke(p1: Int): Any? = key(items[p1])
}
