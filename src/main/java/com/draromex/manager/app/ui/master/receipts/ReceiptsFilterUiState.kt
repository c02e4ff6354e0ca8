/*
 * Filter state that carries a nullable master id, which is null by default.
 */
package com.draromex.manager.app.ui.master.receipts

data class ReceiptsFilterUiState(
    val masterId: String? = null,
)
