/*
 * Connects the lookup repository to the shared list view model: breed entities observed through
 * boardSortDao feed the list, refreshBreeds is the refresh step, and creating or updating entries
 * goes through the repository's board sort calls.
 */
package com.draromex.manager.app.ui.manager.editlists

import com.torbero.manager.app.data.repository.LookupRepository
import com.torbero.manager.app.data.source.local.entities.BreedsDbEntity
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class BoardSortViewModel @Inject constructor(
    repo: LookupRepository
) : BaseListViewModel<BreedsDbEntity, ListUiState>(
    repo = repo,
    daoFlow = repo.boardSortDao.observeAllBreeds(),
    refreshAction = { repo.refreshBreeds() },
    createAction = { names -> repo.createBoardSorts("MyCompany", names) },
    updateAction = { id, name, active ->
        repo.updateBoardSort(id, name, active)
    },
    initialUiState = ListUiState()
)
