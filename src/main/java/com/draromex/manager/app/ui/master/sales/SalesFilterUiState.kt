/*
 * Holds the sales filter state, an optional master id.
 */
package com.draromex.manager.app.ui.master.sales

data class SalesFilterUiState(
    val masterId: String? = null
)
