/*
 * Network record of one sold lumber line, linked to its sale through saleId.
 */
package com.torbero.manager.app.data.source.network.entities

data class NetworkSaleLumber(
    val id: String,
    val saleId: String,
    var breedId: String,
    var varietyId: String,
    var height: Float,
    var width: Float,
    var length: Float,
    var number: Int,
    var pricePerUnit: Float
)
