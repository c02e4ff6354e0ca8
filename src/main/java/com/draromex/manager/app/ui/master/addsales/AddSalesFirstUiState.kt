/*
 * Holds the immutable state of the add-sales first screen that the padding content reads and
 * reacts to.
 */
package com.draromex.manager.app.ui.master.addsales

import com.torbero.manager.app.data.source.local.entities.SyncStatus
import java.time.LocalDate

/**
 * The defaults describe a new, unsaved sale dated today. userMessage is null when there is no
 * snackbar to show.
 */
data class AddSalesFirstUiState(
    val carNumber: String = "",
    val userId: String = "1",
    val agentId: String = "1",
    val notes: String = "",
    val contentPrice: Float = 0.0f,
    val contentVolume: Float = 0.0f,
    val syncStatus: SyncStatus = SyncStatus.PENDING_CREATE,
    val date: LocalDate = LocalDate.now(),
    val isLoading: Boolean = false,
    val userMessage: Int? = null,
    val isSaleSaved: Boolean = false,
    val saleId: String = "",
    val isNew: Boolean = false,
    val isSaleDeleted: Boolean = false,
    val isEditFinished: Boolean = false,
    val version: Int = 0,
    val existsESD: Boolean = false
)
