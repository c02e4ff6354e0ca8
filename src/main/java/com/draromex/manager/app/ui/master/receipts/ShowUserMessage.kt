package com.draromex.manager.app.ui.master.receipts

/**
 * Zero means there is no message, and the caller is not notified for it. Any other code is the
 * result of the edit screen and is turned into a snackbar message by the view model.
 */
internal fun showUserMessage(
    userMessage: Int,
    viewModel: ReceiptsViewModel,
    onUserMessageDisplayed: () -> Unit
) {
    if (userMessage != 0) {
        viewModel.showEditResultMessage(userMessage)
        onUserMessageDisplayed()
    }
}
