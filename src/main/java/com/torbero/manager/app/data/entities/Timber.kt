/*
 * Holds one timber entry tied to a receipt; new instances default to the PENDING_CREATE sync
 * status.
 */
package com.torbero.manager.app.data.entities

import com.torbero.manager.app.data.source.local.entities.SyncStatus

data class Timber(
    val id: String,
    val receiptId: String,
    var varietyId: String,
    var length: Float,
    var diameter: Int,
    var number: Int,
    val syncStatus: SyncStatus = SyncStatus.PENDING_CREATE,
)
