package com.torbero.manager.app.data.source.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Maps a string id to resultName in the same users_db table as MasterDbEntity.
 */
@Entity(tableName = "users_db")
data class UsersDbEntity (
    @PrimaryKey
    val id: String,
    val resultName: String
)
