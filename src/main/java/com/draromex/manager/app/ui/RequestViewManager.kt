/*
 * A serializable holder where title and requestId must be given and user_message defaults to zero.
 */
package com.draromex.manager.app.ui

import kotlinx.serialization.Serializable

@Serializable
data class RequestViewManager (
    var user_message: Int = 0,
    val title: Int,
    var requestId: String
)
