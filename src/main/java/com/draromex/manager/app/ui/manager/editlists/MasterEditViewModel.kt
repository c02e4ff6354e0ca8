package com.draromex.manager.app.ui.manager.editlists

import com.torbero.manager.app.data.repository.LookupRepository
import com.torbero.manager.app.data.source.local.entities.MasterDbEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * ViewModel для экрана редактирования мастеров (без добавления).
 */
@HiltViewModel
class MasterEditViewModel @Inject constructor(
    private val repo: LookupRepository
) : EditOnlyViewModel<MasterDbEntity>(
    repo = repo,
    daoFlow = repo.masterDao.observeAllMasters(),
    refreshAction = { repo.refreshMasters() },
    updateAction = { oldName, newName -> repo.updateMaster(oldName, newName) }
)
