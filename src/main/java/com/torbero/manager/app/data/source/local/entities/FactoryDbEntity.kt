/*
 * Immutable pair of a factory id and name, compared by value.
 */
package com.torbero.manager.app.data.source.local.entities

data class FactoryDbEntity(
    val id: String,
    val factoryName: String
)
