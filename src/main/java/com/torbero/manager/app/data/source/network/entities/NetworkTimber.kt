/*
 * Network record of a timber entry, linked to its receipt by receiptId.
 */
package com.torbero.manager.app.data.source.network.entities

data class NetworkTimber(
    val id: String,
    var varietyId: String,
    var length: Float,
    var diameter: Int,
    var number: Int,
    var receiptId: String
)
