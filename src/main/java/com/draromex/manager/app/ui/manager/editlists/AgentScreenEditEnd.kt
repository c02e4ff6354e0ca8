/*
 * Wraps AgentViewModel.onEditEnd as a no-argument callback, forwarding every invocation.
 */
package com.draromex.manager.app.ui.manager.editlists

private class AgentScreenEditEnd(
    private val viewModel: AgentViewModel
) : () -> Unit {
    override fun invoke() {
        this.viewModel.onEditEnd()
    }
}
