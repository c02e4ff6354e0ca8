/*
 * Holds nullable breed, variety and dimension filter strings plus two flags, all null or false by
 * default.
 */
package com.torbero.manager.app.warehouse

data class WarehouseFilterUiStateMaster(
    val breedId: String? = null,
    val varietyId: String? = null,
    val height: String? = null,
    val width: String? = null,
    val length: String? = null,
    val showOnlyWithoutPrice: Boolean = false,
    val editMode: Boolean = false
)
