/*
 * Immutable screen state for adding or editing a lumber entry. Dimensions and count are kept as
 * the strings typed, and the whole object is replaced with copy on each change.
 */
package com.draromex.manager.app.ui.manager.editwarehouseboard

import androidx.annotation.StringRes
import com.torbero.manager.app.data.source.local.entities.OperationType
import com.torbero.manager.app.data.source.local.entities.SyncStatus

/**
 * Defaults describe a new entry: ADD operation, PENDING_CREATE sync status, length "6", and preset
 * breed and variety ids. userMessage holds a string resource id, or null when there is no message.
 */
data class AddEditLumberUiState(
    val operationType: OperationType = OperationType.ADD,
    val breedId: String = "968c736a-0b22-471e-95f6-c8d07d3e93bd",
    val varietyId: String = "291170bf-8942-4fa1-9707-b77dd56161d2",
    val height: String = "",
    val width: String = "",
    val length: String = "6",
    val number: String = "",
    val syncStatus: SyncStatus = SyncStatus.PENDING_CREATE,
    val isLoading: Boolean = false,
    @StringRes val userMessage: Int? = null,
    val isLumberSaved: Boolean = false
)
