/*
 * Serializable holder of an integer title and an operation type that can be reassigned after
 * construction.
 */
package com.draromex.manager.app.ui

import com.torbero.manager.app.data.source.local.entities.OperationType
import kotlinx.serialization.Serializable

@Serializable
data class BoardWarehouseAddEdit(val title: Int, var operationType: OperationType)
