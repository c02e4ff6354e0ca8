package com.draromex.manager.app.ui.manager.requests

// Обработчик по умолчанию для items() в LazyColumn: всегда возвращает null.

object RequestsContentDefaultKey : Function1<Any?, Any?> {
    /**
     * Returning null means no explicit key or type is supplied for the item.
     */
    override fun invoke(p1: Any?): Any? = null
}
