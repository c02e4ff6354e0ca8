/*
 * Binds the shared list-screen logic to agents: the list comes from the agent DAO's observation
 * flow, one refresh runs when the view model is built, and create and update requests go to the
 * repository.
 */
package com.draromex.manager.app.ui.manager.editlists

import com.torbero.manager.app.data.repository.LookupRepository
import com.torbero.manager.app.data.source.local.entities.AgentDbEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AgentViewModel @Inject constructor(
    repo: LookupRepository
) : BaseListViewModel<AgentDbEntity, ListUiState>(
    repo = repo,
    daoFlow = repo.agentDao.observeAllAgents(),
    refreshAction = { repo.refreshAgents() },
    createAction = { names ->
        repo.createAgents(
            "MyCompany",
            names.map { it to "" }
        )
    },
    updateAction = { id, name, active ->
        repo.updateAgent(id, name, null, active)
    },
    initialUiState = ListUiState()
)
