/*
 * Adapts viewModel.updateVBreedByName to a (String) -> Unit callback, passing the text unchanged.
 */
package com.torbero.manager.app.warehouse

private class UpdateVBreedByNameAction(
    private val viewModel: WarehouseViewModelMaster
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.updateVBreedByName(value)
    }
}
