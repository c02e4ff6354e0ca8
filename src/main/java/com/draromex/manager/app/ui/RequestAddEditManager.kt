/*
 * Serializable value holding a title, a nullable mutable request id and a message code defaulting
 * to zero.
 */
package com.draromex.manager.app.ui

import kotlinx.serialization.Serializable

@Serializable
data class RequestAddEditManager(
    var user_message: Int = 0,
    val title: Int,
    var requestId: String?
)
