/*
 * Holds warehouse filter criteria as strings; every field defaults to null, so a fresh instance
 * sets no criterion.
 */
package com.draromex.manager.app.ui.master.addsales

data class AddFromWarehouseFilterUiState(
    val breedId: String? = null,
    val varietyId: String? = null,
    val height: String? = null,
    val width: String? = null,
    val length: String? = null,
)
