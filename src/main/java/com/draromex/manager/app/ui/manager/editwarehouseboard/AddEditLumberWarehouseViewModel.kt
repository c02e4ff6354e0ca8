/*
 * Backs a form that records a board operation for the lumber warehouse, holding the breed and
 * variety ids, dimensions and count as text in one UI state flow. Breed and variety lookup lists
 * come from LookupRepository as (id, title) pairs. They are mirrored into flows and into id/title
 * maps so the screen can convert between displayed titles and stored ids. On creation, the
 * navigation route supplies the operation type and the repository supplies default ids. saveLumber
 * validates the form, orders width and height, then runs the use case asynchronously and flags
 * isLumberSaved when it returns.
 */
package com.draromex.manager.app.ui.manager.editwarehouseboard

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import com.torbero.manager.app.data.repository.LookupRepository
import com.draromex.manager.app.R
import com.draromex.manager.app.data.repository.EditWarehouseBoardRepository
import com.draromex.manager.app.domain.AddBoardOperationUseCase
import com.draromex.manager.app.ui.BoardWarehouseAddEdit

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AddEditLumberWarehouseViewModel @Inject constructor(
    private val warehouseRepository: EditWarehouseBoardRepository,
    private val lookupRepo: LookupRepository,
    private val addBoardOperationUseCase: AddBoardOperationUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val _uiState = MutableStateFlow(AddEditLumberUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Each pair is (id, title), as destructured in rebuildMaps.
     */
    private val _varietyPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val varietyPairs: StateFlow<List<Pair<String, String>>> = _varietyPairs

    private val _breedPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val breedPairs: StateFlow<List<Pair<String, String>>> = _breedPairs

    /**
     * Recomputed from the current pairs on every read, so callers get a plain snapshot rather than
     * something they can observe.
     */
    val varietyTitles: List<String>
        get() = _varietyPairs.value.map { it.second }
    val breedTitles: List<String>
        get() = _breedPairs.value.map { it.second }

    // Карты
    private val varietyMap = mutableMapOf<String, String>()
    private val varietyReverseMap =
        mutableMapOf<String, String>() // variety_id -> variety_title

    private val breedMap = mutableMapOf<String, String>()
    private val breedReverseMap = mutableMapOf<String, String>() // breed_id -> breed_title

    /**
     * Clears and refills all four maps from both current lists, so either collector's update also
     * redoes the other list. If two entries share a title, the later id wins in the title-to-id
     * map.
     */
    private fun rebuildMaps() {
        // Variety
        varietyMap.clear()
        varietyReverseMap.clear()
        _varietyPairs.value.forEach { (id, title) ->
            varietyMap[title] = id
            varietyReverseMap[id] = title
        }
        // Breed
        breedMap.clear()
        breedReverseMap.clear()
        _breedPairs.value.forEach { (id, title) ->
            breedMap[title] = id
            breedReverseMap[id] = title
        }
    }

    /**
     * Variety and breed are collected in separate coroutines, so each list refreshes the maps
     * whenever it emits, independent of the other.
     */
    private fun observeAndBuild() {
        viewModelScope.launch {
            lookupRepo.observeVarietyPairs().collect { pairs ->
                _varietyPairs.value = pairs
                rebuildMaps()
            }
        }
        viewModelScope.launch {
            lookupRepo.observeBreedPairs().collect { pairs ->
                _breedPairs.value = pairs
                rebuildMaps()
            }
        }
    }

    init {
        // подписываемся сразу
        observeAndBuild()

        // The route's operation type and the repository's first breed and variety ids become the
        // form's initial selection.
        viewModelScope.launch {
            val dest: BoardWarehouseAddEdit = savedStateHandle.toRoute()
            _uiState.update { ui ->
                ui.copy(
                    operationType = dest.operationType,
                    breedId = lookupRepo.getFirstBreedId(),
                    varietyId = lookupRepo.getFirstVarietyId()
                )
            }
        }
    }

    /**
     * These return null when the id or title is not in the maps, for example before the lookup
     * flows have emitted.
     */
    fun getTitleByValueVariety(id: String): String? = varietyReverseMap[id]
    fun getValueByTitleVariety(title: String): String? = varietyMap[title]

    fun getTitleByValueBreed(id: String): String? = breedReverseMap[id]
    fun getValueByTitleBreed(title: String): String? = breedMap[title]


    /**
     * Text that fails to parse counts as zero, so "abc" or "0" in any size or count field is
     * treated as empty input. Only exact zero is rejected, so negative numbers pass this check.
     */
    fun saveLumber() {
        val isEmpty = uiState.value.varietyId.isEmpty() ||
                uiState.value.breedId.isEmpty() ||
                (uiState.value.height.toFloatOrNull() ?: 0f) == 0f ||
                (uiState.value.width.toFloatOrNull() ?: 0f) == 0f ||
                (uiState.value.length.toFloatOrNull() ?: 0f) == 0f ||
                (uiState.value.number.toIntOrNull() ?: 0) == 0

        if (isEmpty) {
            _uiState.update { it.copy(userMessage = R.string.empty_lumber_message) }
        } else {
            // Keeps width as the larger side. For example, height "50" and width "25" are swapped
            // into height "25" and width "50". The raw strings are exchanged, not the parsed
            // values.
            if ((uiState.value.width.toFloatOrNull() ?: 0f) < ((uiState.value.height.toFloatOrNull()) ?: 0f))
                _uiState.update {
                    it.copy(
                        height = it.width,
                        width = it.height
                    )
                }
            // Runs after the swap, so the use case reads the reordered dimensions.
            createNewLumber()
        }
    }


    /**
     * Called once the snackbar has shown the message, so the same message is not shown again.
     */
    fun snackbarMessageShown() {
        _uiState.update { currentState ->
            currentState.copy(userMessage = null)
        }
    }

    fun updateVariety(newVariety: String) {
        _uiState.update { currentState ->
            currentState.copy(varietyId = newVariety)
        }
    }

    fun updateBreed(newBreed: String) {
        _uiState.update { currentState ->
            currentState.copy(breedId = newBreed)
        }
    }

    fun updateHeight(newHeight: String) {
        _uiState.update { currentState ->
            currentState.copy(height = newHeight)
        }
    }

    fun updateWidth(newWidth: String) {
        _uiState.update { currentState ->
            currentState.copy(width = newWidth)
        }
    }

    fun updateLength(newLength: String) {
        _uiState.update { currentState ->
            currentState.copy(length = newLength)
        }
    }

    fun updateNumber(newNumber: String) {
        _uiState.update { currentState ->
            currentState.copy(number = newNumber)
        }
    }


    /**
     * The form text is parsed again at launch time. isLumberSaved is set only after the use case
     * returns.
     */
    private fun createNewLumber(): Job =
        viewModelScope.launch {
            addBoardOperationUseCase(
                uiState.value.operationType,
                uiState.value.breedId,
                uiState.value.varietyId,
                uiState.value.height.toFloatOrNull() ?: 0f,
                uiState.value.width.toFloatOrNull() ?: 0f,
                uiState.value.length.toFloatOrNull() ?: 0f,
                uiState.value.number.toIntOrNull() ?: 0,
            )
            _uiState.update { it.copy(isLumberSaved = true) }
        }

    /**
     * isLoading is raised before the coroutine starts. Varieties are refreshed first, then breeds,
     * and loading is cleared only after both calls return.
     */
    fun refreshVarietiesBreeds() {
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            lookupRepo.refreshVarieties()
            lookupRepo.refreshBreeds()
            _uiState.update { it.copy(isLoading = false) }
        }
    }

}
