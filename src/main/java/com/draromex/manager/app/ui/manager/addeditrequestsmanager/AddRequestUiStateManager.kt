/*
 * Immutable form state for a request, covering its fields, sync status, dates and flags for
 * loading, saving and deletion.
 */
package com.draromex.manager.app.ui.manager.addeditrequestsmanager

import com.torbero.manager.app.data.source.local.entities.SyncStatus
import java.time.LocalDate

data class AddRequestUiStateManager(
    val carNumber: String = "",
    val userId: String = "",
    val agentId: String = "28b58873-491b-45a7-b19e-cf9c8595cda6",
    val notes: String = "",
    val contentPrice: Double? = null,
    val contentVolume: Double = 0.0,
    val syncStatus: SyncStatus = SyncStatus.PENDING_CREATE,
    val date: LocalDate = LocalDate.now(),
    val dateOfShipment : LocalDate = LocalDate.now(),
    val isLoading: Boolean = false,
    val userMessage: Int? = null,
    val isRequestSaved: Boolean = false,
    val requestId : String = "",
    val isNew: Boolean = false,
    val isRequestDeleted: Boolean = false,
    val version : Int = 0,
    val existsESD: Boolean = false,
    val recipientId: String? = null
    )
