package com.draromex.manager.app.ui.manager.editlists

import com.torbero.manager.app.data.repository.LookupRepository
import com.torbero.manager.app.data.source.local.entities.FactoryDbEntity
import javax.inject.Inject

/**
 * Adding factories is a no-op; updateItem drops its third argument, so only id and name reach
 * repo.updateFactory.
 */
class FactoryViewModel @Inject constructor(
    repo: LookupRepository
) : BaseListViewModel<FactoryDbEntity, ListUiState>(
    repo = repo,
    observeData = repo.factoryDao.observeAllFactories(),
    refreshData = { repo.refreshFactories() },
    addNew = { /* добавление цехов ничего не делает */ },
    updateItem = { id, name, _ -> repo.updateFactory(id, name) },
    initialState = ListUiState()
)
