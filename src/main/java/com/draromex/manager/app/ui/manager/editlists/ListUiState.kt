/*
 * Holds the list screen's input state: pending new-item text, plus the id, name and active flag of
 * the row being edited, where a null id means none is selected.
 */
package com.draromex.manager.app.ui.manager.editlists

open class ListUiState(
    val newItems: String = "",         // текст новых позиций
    val editingId: String? = null,     // выбранная позиция
    val editingName: String = "",      // имя для редактирования
    val editingActive: Boolean = true  // признак активности
) {
    /**
     * Written by hand because a plain class gets no generated copy; being open, subclasses can
     * override it.
     */
    open fun copy(
        newItems: String = this.newItems,
        editingId: String? = this.editingId,
        editingName: String = this.editingName,
        editingActive: Boolean = this.editingActive
    ): ListUiState = ListUiState(newItems, editingId, editingName, editingActive)
}
