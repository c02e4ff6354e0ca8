/*
 * Holds a sale record whose contentPrice, unlike a request's, can never be null. Equality is by
 * object identity.
 */
package com.torbero.manager.app.data.source.network.entities

import java.time.LocalDate

class NetworkSale(
    val id: String,
    var carNumber: String,
    var userId: String,
    var agentId: String,
    var date: LocalDate,
    var contentPrice: Float,
    var notes: String,
    var contentVolume: Float,
    var version: Int,
)
