/*
 * Acts as a String callback that passes each car number to updateCarNumber on the view model.
 */
package com.draromex.manager.app.ui.master.addsales

private class UpdateCarNumberReference(
    private val viewModel: AddSalesFirstViewModel
) : (String) -> Unit {
    override fun invoke(carNumber: String) {
        viewModel.updateCarNumber(carNumber)
    }
}
