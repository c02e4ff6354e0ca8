/*
 * Serializable holder of two Int values.
 */
package com.draromex.manager.app.ui

import kotlinx.serialization.Serializable

/**
 * Only title is required; user_message defaults to 0 and stays mutable.
 */
@Serializable
data class AddEditBoardSorts(
    var user_message: Int = 0,
    val title: Int
)
