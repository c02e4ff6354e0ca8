/*
 * Holds the selected variety id and length text for new timber entries.
 */
package com.draromex.manager.app.ui.master.timber

data class TimberSelectedDataUiState(
    val varietyId: String = "291170bf-8942-4fa1-9707-b77dd56161d2",
    val length: String = "6"
)
