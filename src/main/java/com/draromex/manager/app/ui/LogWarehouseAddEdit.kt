/*
 * Serializable value pairing an integer title with an OperationType that can be reassigned.
 */
package com.draromex.manager.app.ui

import com.torbero.manager.app.data.source.local.entities.OperationType
import kotlinx.serialization.Serializable

@Serializable
data class LogWarehouseAddEdit(val title: Int, var operationType: OperationType)
