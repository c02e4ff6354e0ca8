/*
 * Generic view model for an editable lookup list: DAO data is exposed as a StateFlow, a refresh
 * runs once at construction, and edit state lives in a separate MutableStateFlow that the UI
 * handlers change. onEditConfirm reads that state and passes it to the update action.
 */
package com.draromex.manager.app.ui.manager.editlists

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torbero.manager.app.data.repository.LookupRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The ListUiState bound lets each handler call copy on the current state.
 */
abstract class BaseListViewModel<Entity, UiState : ListUiState>(
    private val repo: LookupRepository,
    private val daoFlow: Flow<List<Entity>>,
    private val refreshAction: suspend () -> Unit,
    private val createAction: suspend (List<String>) -> Unit,
    private val updateAction: suspend (String, String, Boolean) -> Unit,
    initialUiState: UiState
) : ViewModel() {

    val items: StateFlow<List<Entity>> = daoFlow
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            emptyList()
        )

    private val _uiState = MutableStateFlow(initialUiState)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    init {
        // Launching in viewModelScope cancels the refresh if the view model is cleared.
        viewModelScope.launch {
            refreshAction()
        }
    }

    /**
     * Returns the launched Job, so callers can wait for or cancel the write.
     */
    fun create(names: List<String>) =
        viewModelScope.launch { createAction(names) }

    fun update(id: String, name: String, active: Boolean) =
        viewModelScope.launch { updateAction(id, name, active) }

    // ────────── Common UI event handlers ──────────

    fun onNewNamesChange(input: String) {
        _uiState.update { it.copy(newItems = input) as UiState }
    }

    fun onEditStart(id: String, name: String, active: Boolean) {
        _uiState.update {
            it.copy(
                editingId = id,
                editingName = name,
                editingActive = active
            ) as UiState
        }
    }

    /**
     * A null editingId means no edit is in progress, which makes onEditConfirm do nothing.
     */
    fun onEditEnd() {
        _uiState.update {
            it.copy(editingId = null, editingName = "", editingActive = false) as UiState
        }
    }

    fun onEditChange(name: String) {
        _uiState.update { it.copy(editingName = name) as UiState }
    }

    fun onToggleActive(active: Boolean) {
        _uiState.update { it.copy(editingActive = active) as UiState }
    }

    /**
     * Returns null when nothing is being edited, otherwise the update Job. The edit state is not
     * cleared here, so the caller must still call onEditEnd.
     */
    fun onEditConfirm() =
        uiState.value.editingId?.let {
            update(
                it,
                uiState.value.editingName,
                uiState.value.editingActive,
            )
        }
}
