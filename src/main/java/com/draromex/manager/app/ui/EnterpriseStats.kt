/*
 * Serializable holder of a single mutable Int, user_message, which is zero when not given.
 */
package com.draromex.manager.app.ui

import kotlinx.serialization.Serializable

@Serializable
data class EnterpriseStats(var user_message: Int=0)
