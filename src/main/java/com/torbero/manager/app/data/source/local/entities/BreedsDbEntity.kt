/*
 * Immutable pair of a breed id and name, compared by value.
 */
package com.torbero.manager.app.data.source.local.entities

data class BreedsDbEntity(
    val id: String,
    val breedName: String
)
