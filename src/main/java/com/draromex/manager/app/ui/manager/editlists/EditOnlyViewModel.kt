/*
 * Runs an edit-only list screen: DAO entities stream into items, one refresh runs at creation, and
 * an in-memory state tracks one rename at a time. Callers start an edit, change the draft name,
 * then confirm or cancel; confirming launches the update and clears the state.
 */
package com.draromex.manager.app.ui.manager.editlists

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torbero.manager.app.data.repository.LookupRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class EditOnlyViewModel<Entity>(
    private val repo: LookupRepository,
    private val daoFlow: Flow<List<Entity>>,
    private val refreshAction: suspend () -> Unit,
    private val updateAction: suspend (String, String) -> Unit
) : ViewModel() {

    val items: StateFlow<List<Entity>> =
        daoFlow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    private val _uiState = MutableStateFlow(EditOnlyListUiState())
    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            refreshAction()
        }
    }

    fun update(id: String, name: String): Job = viewModelScope.launch {
        updateAction(id, name)
    }

    // едит режимовские функции
    fun onEditStart(id: String, name: String) = _uiState.update {
        it.copy(editingId = id, editingName = name)
    }
    fun onEditEnd() = _uiState.update {
        it.copy(editingId = null, editingName = "")
    }
    fun onEditChange(name: String) = _uiState.update {
        it.copy(editingName = name)
    }
    /**
     * Does nothing and returns null when no edit is active. Otherwise the draft name is passed to
     * update before onEditEnd resets it.
     */
    fun onEditConfirm(): Unit? = uiState.value.editingId?.let { editId ->
        update(editId, uiState.value.editingName)
        onEditEnd()
    }

}
