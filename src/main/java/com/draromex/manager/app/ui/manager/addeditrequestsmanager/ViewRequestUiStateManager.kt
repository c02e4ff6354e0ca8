/*
 * Holds, as one immutable value, a request's fields together with screen flags for loading,
 * saving, deletion and an optional string resource message.
 */
package com.draromex.manager.app.ui.manager.addeditrequestsmanager

import androidx.annotation.StringRes
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import java.time.LocalDate

/**
 * With no arguments, the state describes a request pending creation sync and dated today; both
 * date defaults read the system clock each time an instance is built without them.
 */
data class ViewRequestUiStateManager(
    val carNumber:  String = "",
    val userId : String = "",
    val agentId : String = "28b58873-491b-45a7-b19e-cf9c8595cda6",// Менеджер для которого создаеться заявка
    val notes: String = "",
    val contentPrice: Double? = null,
    val contentVolume : Double = 0.0,
    val syncStatus: SyncStatus = SyncStatus.PENDING_CREATE,
    val date: LocalDate = LocalDate.now(),// Дата заявки
    val dateOfShipment:  LocalDate = LocalDate.now(),//Дата отправки
    val isLoading : Boolean = false,//Загрузка
    @StringRes val userMessage: Int? = null,//ID сообщения
    val isRequestSaved: Boolean = false,//Заявка сохранена
    val requestId: String = "",
    val isNew: Boolean = false,
    val isRequestDeleted : Boolean = false,
    val version : Int = 0,
    val existsESD : Boolean = false,
    val recipientId : String? = null
)
