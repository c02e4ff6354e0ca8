/*
 * Immutable filter settings: variety and length default to null, and edit mode to false.
 */
package com.draromex.manager.app.ui.manager.warehousetimber

data class WarehouseTimberFilterUiState(
    val varietyId: String? = null,
    val length: String? = null,
    val editMode: Boolean = false,
)
