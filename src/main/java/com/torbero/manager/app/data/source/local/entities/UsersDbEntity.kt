package com.torbero.manager.app.data.source.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Maps a string id to resultName, stored in the users table.
 */
@Entity(tableName = "users")
data class UsersDbEntity (
    @PrimaryKey
    val id: String,
    val resultName: String
)
