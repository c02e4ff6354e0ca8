package com.torbero.manager.app.data.source.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Uses the same table name users_db as UsersDbEntity, but its name column is masterName.
 */
@Entity(tableName = "users_db")
data class MasterDbEntity (
    @PrimaryKey
    val id: String,

    val masterName: String
)
