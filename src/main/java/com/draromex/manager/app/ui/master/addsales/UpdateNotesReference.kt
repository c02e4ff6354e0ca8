/*
 * Forwards each notes string it is called with to the view model's updateNotes.
 */
package com.draromex.manager.app.ui.master.addsales

private class UpdateNotesReference(
    private val viewModel: AddSalesFirstViewModel
) : (String) -> Unit {
    override fun invoke(notes: String) {
        viewModel.updateNotes(notes)
    }
}
