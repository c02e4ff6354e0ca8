/*
 * Serializable holder of two Int values.
 */
package com.draromex.manager.app.ui

import kotlinx.serialization.Serializable

/**
 * A missing user_message decodes as 0, while a missing title fails.
 */
@Serializable
data class AddEditCarriers(
    var user_message: Int = 0,
    val title: Int
)
