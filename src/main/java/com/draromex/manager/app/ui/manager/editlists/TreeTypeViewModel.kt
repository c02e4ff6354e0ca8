/*
 * Wires the generic list view model to tree varieties, handing it the repository's observed
 * variety flow plus refresh, create and update calls.
 */
package com.draromex.manager.app.ui.manager.editlists

import com.torbero.manager.app.data.repository.LookupRepository
import com.torbero.manager.app.data.source.local.entities.VarietiesDbEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Create sends the names unchanged under a fixed company name; update forwards the active flag.
 */
@HiltViewModel
class TreeTypeViewModel @Inject constructor(
    repo: LookupRepository
) : BaseListViewModel<VarietiesDbEntity, ListUiState>(
    repo = repo,
    daoFlow = repo.treeTypeDao.observeAllVarieties(),
    refreshAction = { repo.refreshVarieties() },
    createAction = { names ->
        repo.createTreeTypes(
            companyName = "MyCompany",
            names = names
        )
    },
    updateAction = { originalName, newValue, isActive ->
        repo.updateTreeType(originalName, newValue, isActive)
    },
    initialUiState = ListUiState()
)
