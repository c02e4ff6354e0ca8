/*
 * Serializable value with a required Int title and a mutable user_message that defaults to zero.
 */
package com.draromex.manager.app.ui

import kotlinx.serialization.Serializable

@Serializable
data class EditFactory(var user_message: Int=0, val title: Int)
