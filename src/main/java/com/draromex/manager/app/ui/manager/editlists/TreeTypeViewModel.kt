package com.draromex.manager.app.ui.manager.editlists

import com.torbero.manager.app.data.repository.LookupRepository
import com.torbero.manager.app.data.source.local.entities.VarietiesDbEntity
import javax.inject.Inject

/**
 * New names go to the repository unpaired under a fixed company name; updates forward the new name
 * and the active flag.
 */
class TreeTypeViewModel @Inject constructor(
    repo: LookupRepository
) : BaseListViewModel<VarietiesDbEntity, ListUiState>(
    repo = repo,
    itemsFlow = repo.treeTypeDao.observeAllVarieties(),
    syncItems = { repo.refreshVarieties() },
    createItems = { names ->
        repo.createTreeTypes(
            companyName = "MyCompany",
            names = names
        )
    },
    updateItem = { originalName, newValue, isActive ->
        repo.updateTreeType(originalName, newValue, isActive)
    },
    initialState = ListUiState()
)
