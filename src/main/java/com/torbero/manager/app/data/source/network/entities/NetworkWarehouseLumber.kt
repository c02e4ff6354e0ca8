/*
 * Network record of warehouse lumber stock, stamped with its last update time.
 */
package com.torbero.manager.app.data.source.network.entities

import java.time.LocalDateTime

data class NetworkWarehouseLumber(
    val id: String,
    var breedId: String,
    var varietyId: String,
    var height: Float,
    var width: Float,
    var length: Float,
    var number: Int,
    var pricePerUnit: Float?,
    var lastUpdated: LocalDateTime,
    val priority: Int? = null,
)
