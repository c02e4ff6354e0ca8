/*
 * Adapts CarrierViewModel.onEditChange into a (String) -> Unit callback for edited text.
 */
package com.draromex.manager.app.ui.manager.editlists

private class CarrierScreenEditChange(
    private val viewModel: CarrierViewModel
) : (String) -> Unit {
    override fun invoke(text: String) {
        this.viewModel.onEditChange(text)
    }
}
