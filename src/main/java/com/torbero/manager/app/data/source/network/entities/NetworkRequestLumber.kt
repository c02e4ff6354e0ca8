/*
 * Holds one lumber line tied to a request through requestId. pricePerUnit may be null, and as a
 * data class it compares by value.
 */
package com.torbero.manager.app.data.source.network.entities

data class NetworkRequestLumber(
    val id: String,
    val requestId: String,
    var breedId: String,
    var varietyId: String,
    var height: Float,
    var width: Float,
    var length: Float,
    var number: Int,
    var pricePerUnit: Float?,
)
