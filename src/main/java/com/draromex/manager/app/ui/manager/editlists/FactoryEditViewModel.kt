package com.draromex.manager.app.ui.manager.editlists

import com.torbero.manager.app.data.repository.LookupRepository
import com.torbero.manager.app.data.source.local.entities.FactoryDbEntity
import javax.inject.Inject

/**
 * ViewModel для экрана редактирования цехов (без добавления).
 */
class FactoryEditViewModel @Inject constructor(
    private val repo: LookupRepository
) : EditOnlyViewModel<FactoryDbEntity>(
    repo = repo,
    observeData = repo.factoryDao.observeAllFactories(),
    refreshData = { repo.refreshFactories() },
    renameItem = { oldName, newName -> repo.updateFactory(oldName, newName) }
)
