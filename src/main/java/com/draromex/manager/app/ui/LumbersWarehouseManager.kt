/*
 * Serializable holder for one mutable integer, user_message, which defaults to 0 when absent.
 */
package com.draromex.manager.app.ui

import kotlinx.serialization.Serializable

@Serializable
data class LumbersWarehouseManager(
    var user_message:Int = 0
)
