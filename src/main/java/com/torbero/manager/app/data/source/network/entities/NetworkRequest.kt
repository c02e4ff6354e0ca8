/*
 * Holds a request with an order date and a shipment date. contentPrice may be null but
 * contentVolume may not, and equality is by identity.
 */
package com.torbero.manager.app.data.source.network.entities

import java.time.LocalDate

class NetworkRequest(
    val id: String,
    var userId: String,
    var agentId: String,
    var date: LocalDate,
    var dateOfShipment: LocalDate,
    var contentPrice: Float?,
    var contentVolume: Float,
    var notes: String,
    var version: Int,
)
