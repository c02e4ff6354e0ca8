/*
 * Binds the generic list view model to factory records: entities stream from the DAO's observe
 * flow, refresh and update go through the repository, and the screen starts from a default
 * ListUiState.
 */
package com.draromex.manager.app.ui.manager.editlists

import com.torbero.manager.app.data.repository.LookupRepository
import com.torbero.manager.app.data.source.local.entities.FactoryDbEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Adding does nothing here, and the update lambda drops its third argument, so only the name is
 * passed to the repository.
 */
@HiltViewModel
class FactoryViewModel @Inject constructor(
    repo: LookupRepository
) : BaseListViewModel<FactoryDbEntity, ListUiState>(
    repo = repo,
    daoFlow = repo.factoryDao.observeAllFactories(),
    refreshAction = { repo.refreshFactories() },
    createAction = { /* добавление цехов ничего не делает */ },
    updateAction = { id, name, _ -> repo.updateFactory(id, name) },
    initialUiState = ListUiState()
)
