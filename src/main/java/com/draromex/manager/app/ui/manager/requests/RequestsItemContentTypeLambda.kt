package com.draromex.manager.app.ui.manager.requests

import com.torbero.manager.app.data.entities.Request

// Тип содержимого элемента LazyColumn по индексу: применяет contentType к items[index].

class RequestsItemContentTypeLambda(
    private val contentType: (Request) -> Any,
    private val items: List<Request>,
) : Function1<Int, Any?> {
    /**
     * p1 must be a valid index into items, or this throws IndexOutOfBoundsException.
     */
    override fun invoke(p1: Int): Any? = contentType(items[p1])
}
