/*
 * Room row mapping a string id to a variety name.
 */
package com.torbero.manager.app.data.source.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "varieties")
data class VarietiesDbEntity (
    @PrimaryKey
val id: String,
val varietyName: String,
)
