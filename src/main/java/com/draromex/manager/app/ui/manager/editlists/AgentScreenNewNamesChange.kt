/*
 * Adapts AgentViewModel.onNewNamesChange into a (String) -> Unit callback, passing the text
 * through unchanged.
 */
package com.draromex.manager.app.ui.manager.editlists

private class AgentScreenNewNamesChange(
    private val viewModel: AgentViewModel
) : (String) -> Unit {
    override fun invoke(text: String) {
        this.viewModel.onNewNamesChange(text)
    }
}
