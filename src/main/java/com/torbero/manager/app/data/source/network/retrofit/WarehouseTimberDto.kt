/*
 * Serializable pairing of one warehouse timber log with an integer quantity.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.Serializable

@Serializable
data class WarehouseTimberDto(
    val log: WarehouseTimberLog,
    val quantity: Int
)
