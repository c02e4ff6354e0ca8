/*
 * Holds the variety, length and operation type currently chosen on the operation log screen.
 */
package com.draromex.manager.app.ui.manager.editwarehouselog

import com.torbero.manager.app.data.source.local.entities.OperationType

/**
 * Defaults match AddEditLumberUiState's preset variety id, its length "6" and ADD.
 */
data class OperationLogSelectedDataUiState(
    val varietyId: String = "291170bf-8942-4fa1-9707-b77dd56161d2",
    val length: String = "6",
    val operationType: OperationType = OperationType.ADD
)
