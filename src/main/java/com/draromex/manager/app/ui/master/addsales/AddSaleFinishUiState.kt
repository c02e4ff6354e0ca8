/*
 * Holds the immutable form state for finishing a sale; its defaults give a blank, dirty entry
 * dated today, pending creation, at version zero.
 */
package com.draromex.manager.app.ui.master.addsales

import com.torbero.manager.app.data.source.local.entities.SyncStatus
import java.time.LocalDate

data class AddSaleFinishUiState(
    val carNumber: String = "",
    val userId: String = "",
    val agentId: String = "",
    val notes: String = "",
    val contentPrice: Double = 0.0,
    val contentVolume: Double = 0.0,
    val isDirty: Boolean = true,
    val date: LocalDate= LocalDate.now(),
    val isLoading: Boolean = false,
    val userMessage: Int? = null,
    val isSaleSaved: Boolean = false,
    val saleId: String = "",
    val isNew: Boolean = false,
    val isSaleDeleted: Boolean = false,
    val syncStatus: SyncStatus = SyncStatus.PENDING_CREATE,
    val version: Int = 0,
    val editMode: Boolean = false,
    val existsESD: Boolean = false,
)
