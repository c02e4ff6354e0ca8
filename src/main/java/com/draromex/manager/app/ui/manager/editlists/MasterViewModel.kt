package com.draromex.manager.app.ui.manager.editlists

import com.torbero.manager.app.data.repository.LookupRepository
import com.torbero.manager.app.data.source.local.entities.MasterDbEntity
import javax.inject.Inject

/**
 * New names are discarded and the active flag is dropped; only an existing master's name can
 * change.
 */
class MasterViewModel @Inject constructor(
    repo: LookupRepository
) : BaseListViewModel<MasterDbEntity, ListUiState>(
    repo = repo,
    itemsFlow = repo.masterDao.observeAllMasters(),
    syncItems = { repo.refreshMasters() },
    createItems = { _ -> },
    updateItem = { originalName, newValue, _ ->
        repo.updateMaster(originalName, newValue)
    },
    initialState = ListUiState()
)
