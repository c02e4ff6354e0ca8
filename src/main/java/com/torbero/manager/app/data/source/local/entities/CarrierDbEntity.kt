/*
 * Immutable pair of a carrier id and name, compared by value.
 */
package com.torbero.manager.app.data.source.local.entities

data class CarrierDbEntity(
    val id: String,
    val carrierName: String
)
