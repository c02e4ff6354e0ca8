/*
 * Wires the generic list view model to providers, handing it the repository's observed provider
 * flow plus refresh, create and update calls.
 */
package com.draromex.manager.app.ui.manager.editlists

import com.torbero.manager.app.data.repository.LookupRepository
import com.torbero.manager.app.data.source.local.entities.ProviderDbEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Create pairs each name with an empty string under a fixed company name; update passes null as
 * its third argument and forwards the active flag.
 */
@HiltViewModel
class ProviderViewModel @Inject constructor(
    repo: LookupRepository
) : BaseListViewModel<ProviderDbEntity, ListUiState>(
    repo = repo,
    daoFlow = repo.providerDao.observeAllProviders(),
    refreshAction = { repo.refreshProviders() },
    createAction = { names ->
        repo.createProviders(
            companyName = "MyCompany",
            providers = names.map { it to "" }
        )
    },
    updateAction = { originalName, newValue, isActive ->
        repo.updateProvider(originalName, newValue, null, isActive)
    },
    initialUiState = ListUiState()
)
