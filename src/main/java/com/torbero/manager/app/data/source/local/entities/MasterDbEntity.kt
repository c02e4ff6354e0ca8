package com.torbero.manager.app.data.source.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Maps a string id to a master name in the masters table.
 */
@Entity(tableName = "masters")
data class MasterDbEntity (
    @PrimaryKey
    val id: String,

    val masterName: String
)
