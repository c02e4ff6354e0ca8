/*
 * Serializable holder of two Int values.
 */
package com.draromex.manager.app.ui

import kotlinx.serialization.Serializable

/**
 * Input lacking user_message decodes it as 0; title must be present.
 */
@Serializable
data class AddEditAgents(
    var user_message: Int = 0,
    val title: Int
)
