/*
 * Connects carrier data to the shared list view model: the carrier DAO flow supplies the entities,
 * refreshCarriers is the refresh step, and creating or updating entries goes through the
 * repository's matching carrier calls, with the same fixed owner string.
 */
package com.draromex.manager.app.ui.manager.editlists

import com.torbero.manager.app.data.repository.LookupRepository
import com.torbero.manager.app.data.source.local.entities.CarrierDbEntity
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class CarrierViewModel @Inject constructor(
    repo: LookupRepository
) : BaseListViewModel<CarrierDbEntity, ListUiState>(
    repo = repo,
    daoFlow = repo.carrierDao.observeAllCarriers(),
    refreshAction = { repo.refreshCarriers() },
    createAction = { names -> repo.createCarriers("MyCompany", names) },
    updateAction = { id, name, active ->
        repo.updateCarrier(id, name, active)
    },
    initialUiState = ListUiState()
)
