/*
 * Renders the lumber item at a lazy-list index as a ProductItemCardView, passing every card the
 * same view model.
 */
package com.draromex.manager.app.ui.manager.addeditrequestsmanager

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.torbero.manager.app.data.entities.RequestLumber

class ProductItemCardLambda(
    private val items: List<RequestLumber>,
    private val viewModel: ViewRequestViewModelManager
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie in 0 until items.size, or this lookup throws.
        val lumber = items[index]
        // The remaining card parameters keep their defaults
        ProductItemCardView(
            lumber = lumber,
            viewModel = viewModel
        )
    }
}
