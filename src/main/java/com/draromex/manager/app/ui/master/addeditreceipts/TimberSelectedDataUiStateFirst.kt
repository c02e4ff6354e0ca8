/*
 * Holds the chosen variety ID and length, both kept as strings, with preset default values.
 */
package com.draromex.manager.app.ui.master.addeditreceipts

data class TimberSelectedDataUiStateFirst(
    val varietyId: String = "291170bf-8942-4fa1-9707-b77dd56161d2",
    val length: String = "6",
)
