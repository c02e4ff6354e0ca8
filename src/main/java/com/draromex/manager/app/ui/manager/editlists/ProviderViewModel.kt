package com.draromex.manager.app.ui.manager.editlists

import com.torbero.manager.app.data.repository.LookupRepository
import com.torbero.manager.app.data.source.local.entities.ProviderDbEntity
import javax.inject.Inject

/**
 * Each new name is paired with an empty string under a fixed company name; updates pass null third
 * and forward the active flag.
 */
class ProviderViewModel @Inject constructor(
    repo: LookupRepository
) : BaseListViewModel<ProviderDbEntity, ListUiState>(
    repo = repo,
    itemsFlow = repo.providerDao.observeAllProviders(),
    syncItems = { repo.refreshProviders() },
    createItems = { names ->
        repo.createProviders(
            companyName = "MyCompany",
            pairs = names.map { it to "" }
        )
    },
    updateItem = { originalName, newValue, isActive ->
        repo.updateProvider(originalName, newValue, null, isActive)
    },
    initialState = ListUiState()
)
