/*
 * Holds one mutable receipt id string in a data class that kotlinx serialization can encode and
 * decode.
 */
package com.draromex.manager.app.ui

import kotlinx.serialization.Serializable

@Serializable
data class TimbersAddEdit(var receiptId : String)
