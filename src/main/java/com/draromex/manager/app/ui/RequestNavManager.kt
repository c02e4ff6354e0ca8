/*
 * A kotlinx-serializable holder for one mutable integer that defaults to zero.
 */
package com.draromex.manager.app.ui

import kotlinx.serialization.Serializable

@Serializable
data class RequestNavManager (
    var user_message: Int = 0
)
