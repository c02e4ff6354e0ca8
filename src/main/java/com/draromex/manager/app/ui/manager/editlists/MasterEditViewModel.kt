package com.draromex.manager.app.ui.manager.editlists

import com.torbero.manager.app.data.repository.LookupRepository
import com.torbero.manager.app.data.source.local.entities.MasterDbEntity
import javax.inject.Inject

/**
 * ViewModel для экрана редактирования мастеров (без добавления).
 */
class MasterEditViewModel @Inject constructor(
    private val repo: LookupRepository
) : EditOnlyViewModel<MasterDbEntity>(
    repo = repo,
    observeData = repo.masterDao.observeAllMasters(),
    refreshData = { repo.refreshMasters() },
    renameItem = { oldName, newName -> repo.updateMaster(oldName, newName) }
)
