/*
 * Holds a receipt record. As a plain class, two instances are equal only when they are the same
 * object.
 */
package com.torbero.manager.app.data.source.network.entities

import java.time.LocalDate

class NetworkReceipt(
    val id: String,
    var carNumber: String,
    var userId: String,
    var providerId: String,
    var carrierId: String,
    var date: LocalDate,
    var contentVolume: Float,
    var version: Int,
)
