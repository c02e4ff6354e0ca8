/*
 * Room row mapping a string id to a provider name.
 */
package com.torbero.manager.app.data.source.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "providers")
data class ProviderDbEntity (
    @PrimaryKey
val id: String,
val providerName: String

)
