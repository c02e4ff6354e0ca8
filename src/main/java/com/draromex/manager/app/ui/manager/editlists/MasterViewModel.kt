/*
 * Wires the generic list view model to master records, handing it the repository's observed master
 * flow plus refresh and update calls.
 */
package com.draromex.manager.app.ui.manager.editlists

import com.torbero.manager.app.data.repository.LookupRepository
import com.torbero.manager.app.data.source.local.entities.MasterDbEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Create does nothing here, and update ignores the active flag.
 */
@HiltViewModel
class MasterViewModel @Inject constructor(
    repo: LookupRepository
) : BaseListViewModel<MasterDbEntity, ListUiState>(
    repo = repo,
    daoFlow = repo.masterDao.observeAllMasters(),
    refreshAction = { repo.refreshMasters() },
    createAction = { _ -> },
    updateAction = { originalName, newValue, _ ->
        repo.updateMaster(originalName, newValue)
    },
    initialUiState = ListUiState()
)
