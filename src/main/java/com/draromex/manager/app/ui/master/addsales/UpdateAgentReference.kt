/*
 * Forwards each agent string it is called with to the view model's updateAgent.
 */
package com.draromex.manager.app.ui.master.addsales

private class UpdateAgentReference(
    private val viewModel: AddSalesFirstViewModel
) : (String) -> Unit {
    override fun invoke(agent: String) {
        viewModel.updateAgent(agent)
    }
}
