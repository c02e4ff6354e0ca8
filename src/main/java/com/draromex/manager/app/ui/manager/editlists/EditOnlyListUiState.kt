/*
 * Holds the single item being renamed and its draft name; a null editingId means no edit is in
 * progress.
 */
package com.draromex.manager.app.ui.manager.editlists

open class EditOnlyListUiState(
    val editingId: String? = null,
    val editingName: String = ""
) {
    open fun copy(
        editingId: String? = this.editingId,
        editingName: String = this.editingName
    ): EditOnlyListUiState = EditOnlyListUiState(editingId, editingName)
}
