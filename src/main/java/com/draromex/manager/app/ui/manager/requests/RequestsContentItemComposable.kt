/*
 * Draws one lazy-list row: for a slot index it takes that Request from items and renders
 * RequestsItem with the stored callbacks and viewModel.
 */
package com.draromex.manager.app.ui.manager.requests

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.torbero.manager.app.data.entities.Request

// Содержимое элемента LazyColumn: рисует RequestsItem для заявки с данным индексом.

class RequestsContentItemComposable(
    private val items: List<Request>,
    private val onRequestsEdit: (Request) -> Unit,
    private val onRequestsView: (Request) -> Unit,
    private val onRequestSave: (Request, Int?) -> Unit,
    private val onRequestDelete: (String) -> Unit,
    private val viewModel: RequestViewModelManager,
) : Function4<LazyItemScope, Int, Composer?, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer?, p4: Int) {
        // p2 must lie within items, or List.get throws IndexOutOfBoundsException.
        val req = items[p2]
        // Only the Composer p3 is forwarded; the changed value passed on is 0.
        RequestsItem(req, onRequestsEdit, onRequestsView, onRequestSave, onRequestDelete, viewModel, p3, 0)
    }
}
