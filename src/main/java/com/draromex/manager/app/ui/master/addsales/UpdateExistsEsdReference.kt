/*
 * Acts as a Boolean callback that passes each value unchanged to the view model's updateExistsESD.
 */
package com.draromex.manager.app.ui.master.addsales

private class UpdateExistsEsdReference(
    private val viewModel: AddSalesFirstViewModel
) : (Boolean) -> Unit {
    override fun invoke(existsEsd: Boolean) {
        viewModel.updateExistsESD(existsEsd)
    }
}
