package com.draromex.manager.app.ui.manager.editlists

import com.torbero.manager.app.data.repository.LookupRepository
import com.torbero.manager.app.data.source.local.entities.FactoryDbEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * ViewModel для экрана редактирования цехов (без добавления).
 */
@HiltViewModel
class FactoryEditViewModel @Inject constructor(
    private val repo: LookupRepository
) : EditOnlyViewModel<FactoryDbEntity>(
    repo = repo,
    daoFlow = repo.factoryDao.observeAllFactories(),
    refreshAction = { repo.refreshFactories() },
    updateAction = { oldName, newName -> repo.updateFactory(oldName, newName) }
)
