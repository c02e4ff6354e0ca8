/*
 * Serializable holder of an integer title, with user_message mutable and defaulting to zero.
 */
package com.draromex.manager.app.ui

import kotlinx.serialization.Serializable

@Serializable
data class AddEditProviders(var user_message: Int = 0, val title: Int)
