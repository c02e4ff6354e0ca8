/*
 * Immutable state for adding or editing one lumber entry of a request, holding its field values,
 * sync status, loading flag, an optional message code and whether the entry was saved.
 */
package com.draromex.manager.app.ui.manager.addeditrequestsmanager

import com.torbero.manager.app.data.source.local.entities.SyncStatus

/**
 * Defaults give fixed breed and variety IDs, a length of "6", no price and PENDING_CREATE sync
 * status; every field is a val, so a changed state needs copy().
 */
data class AddEditLumberUiStateManager(
    val lumberId: String = "",
    val requestId: String = "",
    val breedId: String = "968c736a-0b22-471e-95f6-c8d07d3e93bd",
    val varietyId: String = "291170bf-8942-4fa1-9707-b77dd56161d2",
    val height: String = "",
    val width: String = "",
    val length: String = "6",
    val number: String = "",
    val pricePerUnit: Float? = null,
    val syncStatus: SyncStatus = SyncStatus.PENDING_CREATE,
    val isLoading: Boolean = false,
    val userMessage: Int? = null,
    val isLumberSaved: Boolean = false
)
