/*
 * Immutable form state for adding or editing a receipt: its field values plus loading, message,
 * saved, deleted and sync status.
 */
package com.draromex.manager.app.ui.master.addeditreceipts

import com.torbero.manager.app.data.source.local.entities.SyncStatus
import java.time.LocalDate

/**
 * Defaults give version zero, PENDING_CREATE status and a date read from LocalDate.now() when each
 * instance is built.
 */
data class AddEditReceiptUiState(
    val carNumber: String = "",
    val userId: String = "",
    val providerId: String = "1",
    val carrierId: String = "1",
    val contentTimbersVolume: Float = 0F,
    val date: LocalDate =  LocalDate.now(),
    val isLoading: Boolean = false,
    val userMessage: Int? = null,
    val isReceiptSaved: Boolean = false,
    val receiptId: String = "",
    val isNew: Boolean = false,
    val isReceiptDeleted: Boolean = false,
    val syncStatus: SyncStatus = SyncStatus.PENDING_CREATE,
    val version: Int = 0
)
