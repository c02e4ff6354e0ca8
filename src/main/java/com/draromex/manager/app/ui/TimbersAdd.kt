/*
 * Holds a single mutable receipt ID string, serializable through kotlinx.serialization.
 */
package com.draromex.manager.app.ui

import kotlinx.serialization.Serializable

@Serializable
data class TimbersAdd (
    var receiptId: String
)
