/*
 * Serializable holder for one integer user_message, which is zero unless given.
 */
package com.draromex.manager.app.ui

import kotlinx.serialization.Serializable

@Serializable
data class Login (
    var user_message: Int = 0
)
