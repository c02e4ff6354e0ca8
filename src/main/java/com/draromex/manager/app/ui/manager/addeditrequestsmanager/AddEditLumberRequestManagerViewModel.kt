/*
 * Backs the form for adding or editing one lumber line of a request. It holds every form field as
 * strings in one state flow and keeps variety and breed lookup lists, with title-to-id maps, live
 * from the lookup repository. On creation it seeds default ids, reads the request and optional
 * lumber id from the navigation route, and loads the existing lumber when an id is present. Saving
 * validates the fields, normalises width and height, and then creates or updates the record,
 * taking a unit price from a warehouse lumber with the same dimensions when one is found. The
 * screen watches isLumberSaved and userMessage for the result.
 */
package com.draromex.manager.app.ui.manager.addeditrequestsmanager

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.torbero.manager.app.data.repository.LookupRepository
import com.torbero.manager.app.data.repository.RequestLumberRepository
import com.torbero.manager.app.data.repository.WarehouseRepository
import com.draromex.manager.app.R
import com.draromex.manager.app.ui.LumberRequestAddEditManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AddEditLumberRequestManagerViewModel @Inject constructor(
    private val lumberRepository: RequestLumberRepository,
    private val warehouseRepository: WarehouseRepository,
    private val lookupRepo: LookupRepository,
    savedStateHandle: SavedStateHandle
    ) : ViewModel(){

    /**
     * Form fields stay as the raw text the user typed and are parsed only when validating or
     * saving.
     */
    private val _uiState = MutableStateFlow(AddEditLumberUiStateManager())
    val uiState = _uiState.asStateFlow()

    /**
     * Each pair is (id, title), as emitted by the lookup repository; the same holds for
     * breedPairs.
     */
    private val _varietyPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val varietyPairs: StateFlow<List<Pair<String, String>>> = _varietyPairs

    private val _breedPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val breedPairs: StateFlow<List<Pair<String, String>>> = _breedPairs

    /**
     * Title-to-id and id-to-title lookups rebuilt from the pair lists; if two pairs share a title,
     * the later pair's id wins in varietyMap.
     */
    private val varietyMap: MutableMap<String, String> = mutableMapOf()
    private val varietyReverseMap: MutableMap<String, String> = mutableMapOf()

    private val breedMap: MutableMap<String, String> = mutableMapOf()
    private val breedReverseMap: MutableMap<String, String> = mutableMapOf()

    init {
        observeAndBuild()

        // Defaults go in first so a new lumber starts with the first breed and variety; when
        // editing, loadLumber later overwrites them with the stored values.
        viewModelScope.launch {
            _uiState.update { s ->
                s.copy(
                    breedId = lookupRepo.getFirstBreedId(),
                    varietyId = lookupRepo.getFirstVarietyId(),
                )
            }
            val args = savedStateHandle.toRoute<LumberRequestAddEditManager>()
            val receiptsId = args.requestId
            val lumberId = args.lumberLumberId

            // The request id always comes from the route, while a null lumber id means a new
            // lumber and leaves lumberId empty, which saveLumber uses to choose create.
            updateReceiptsId(receiptsId)
            lumberId?.let {
                updateLumberId(it)
                loadLumber(it)
            }
        }
    }

    /**
     * Titles come back in the order of the current pairs, so an index into this list matches an
     * index into varietyPairs.
     */
    public fun getVarietyTitles(): List<String> =
        _varietyPairs.value.map { it.second }          // берём title из пар


    public fun getBreedTitles(): List<String> =
        _breedPairs.value.map { it.second }

    /**
     * Both maps are cleared and refilled from both lists each time either list emits, so they
     * always reflect the latest values of both flows.
     */
    private fun rebuildMaps(){
        varietyMap.clear()
        varietyReverseMap.clear()
        _varietyPairs.value.forEach { (v,t) ->
            varietyMap[t] = v
            varietyReverseMap[v] = t
        }

        breedMap.clear()
        breedReverseMap.clear()
        _breedPairs.value.forEach { (v,t) ->
            breedMap[t] = v
            breedReverseMap[v] = t
        }
    }

    /**
     * The two collectors run as separate coroutines for the life of the view model, and each
     * emission replaces its whole list.
     */
    private fun observeAndBuild() {
        viewModelScope.launch {
            lookupRepo.observeVarietyPairs().collect {
                _varietyPairs.value = it
                rebuildMaps()
            }
        }
        viewModelScope.launch {
            lookupRepo.observeBreedPairs().collect {
                _breedPairs.value = it
                rebuildMaps()
            }
        }
    }

    /**
     * These return null for an id or title that is not in the current lists, for example before
     * the first lookup emission arrives.
     */
    fun getTitleByValueVariety(id: String): String?  = varietyReverseMap[id]
    fun getValueByTitleVariety(title: String): String?  = varietyMap[title]

    fun getTitleByValueBreed(id: String): String?  = breedReverseMap[id]
    fun getValueByTitleBreed(title: String): String?  = breedMap[title]

    fun updateReceiptsId(requestId: String) {
        _uiState.update {
            it.copy(requestId = requestId)
        }
    }

    fun updateLumberId(lumberId: String) {
        _uiState.update {
            it.copy(lumberId = lumberId)
        }
    }

    /**
     * A field that does not parse counts as zero, so height "abc" becomes 0f and fails the check
     * just like "0" or "-2", and only the message is set.
     */
    fun saveLumber(){
        if(uiState.value.varietyId.isEmpty()
            || uiState.value.breedId.isEmpty()
            || (uiState.value.height.toFloatOrNull() ?: 0f) <= 0f
            || (uiState.value.width.toFloatOrNull() ?: 0f) <= 0f
            || (uiState.value.length.toFloatOrNull() ?: 0f) <= 0f
            || (uiState.value.number.toIntOrNull() ?: 0) <= 0)
            _uiState.update { it.copy(
                userMessage = R.string.empty_lumber_message
            )}
        else {
            // Width is kept as the larger of the two cross-section dimensions
            if ((uiState.value.width.toFloatOrNull() ?: 0f) < (uiState.value.height.toFloatOrNull() ?: 0f)) {
                // The raw strings are swapped: width "50" and height "150" become width "150" and
                // height "50".
                _uiState.update { it.copy(
                    height = it.width,
                    width = it.height
                )
                }
            }
            // An empty lumberId means no record exists yet, so a new one is created.
            if (uiState.value.lumberId.isEmpty())
                createNewLumber()
            else
                updateLumber()
        }
    }

    /**
     * Clearing the message stops the same snackbar from showing again after it has been displayed
     * once.
     */
    fun snackbarMessageShown() {
        _uiState.update {
            it.copy(userMessage = null)
        }
    }

    fun updateVariety(newVariety: String){
        _uiState.update {
            it.copy(varietyId = newVariety)
        }
    }

    fun updateBreed(newBreed: String){
        _uiState.update {
            it.copy(breedId = newBreed)
        }
    }

    fun updateHeight(newHeight: String) {
        _uiState.update {
            it.copy(height = newHeight)
        }
    }

    fun updateWidth(newWidth: String) {
        _uiState.update {
            it.copy(width = newWidth)
        }
    }

    fun updateLength(newLength: String) {
        _uiState.update {
            it.copy(length = newLength)
        }
    }

    fun updateNumber(newNumber: String) {
        _uiState.update {
            it.copy(number = newNumber)
        }
    }

    /**
     * A warehouse lumber matching breed, variety and all three dimensions supplies the unit price;
     * with no match the price is passed as null. The values are read after saveLumber's swap.
     */
    private fun createNewLumber() = viewModelScope.launch {
        val likeLumber = warehouseRepository.findWarehouseLumberByDimensions(
            breedId = uiState.value.breedId,
            varietyId = uiState.value.varietyId,
            height = uiState.value.height.toFloatOrNull() ?: 0f,
            width = uiState.value.width.toFloatOrNull() ?: 0f,
            length = uiState.value.length.toFloatOrNull() ?: 0f
        )

        lumberRepository.createRequestLumber(
            requestId = uiState.value.requestId,
            breedId = uiState.value.breedId,
            varietyId = uiState.value.varietyId,
            height = uiState.value.height.toFloatOrNull() ?: 0f,
            width = uiState.value.width.toFloatOrNull() ?: 0f,
            length = uiState.value.length.toFloatOrNull() ?: 0f,
            number = uiState.value.number.toIntOrNull() ?: 0,
            pricePerUnit = likeLumber?.pricePerUnit
        )

        // Saved is flagged only after the repository call returns.
        _uiState.update {
            it.copy(
                isLumberSaved = true
            )
        }
    }

    /**
     * Guarded because this path needs an existing record id to update.
     */
    private fun updateLumber()  {
        if (uiState.value.lumberId.isEmpty()) {
            throw RuntimeException("updateLumber() was called but lumber is new.")
        }
        viewModelScope.launch {
            val likeLumber = warehouseRepository.findWarehouseLumberByDimensions(
                breedId = uiState.value.breedId,
                varietyId = uiState.value.varietyId,
                height = uiState.value.height.toFloatOrNull() ?: 0f,
                width = uiState.value.width.toFloatOrNull() ?: 0f,
                length = uiState.value.length.toFloatOrNull() ?: 0f
            )

            // A price already on the loaded lumber takes precedence, and the warehouse match's
            // price is used only when that is null.
            lumberRepository.updateRequestLumber(
                requestLumberId = uiState.value.lumberId,
                requestId = uiState.value.requestId,
                breedId = uiState.value.breedId,
                varietyId = uiState.value.varietyId,
                height = uiState.value.height.toFloatOrNull() ?: 0f,
                width = uiState.value.width.toFloatOrNull() ?: 0f,
                length = uiState.value.length.toFloatOrNull() ?: 0f,
                number = uiState.value.number.toIntOrNull() ?: 0,
                pricePerUnit = uiState.value.pricePerUnit ?: likeLumber?.pricePerUnit
            )
            _uiState.update {
                it.copy(
                    isLumberSaved = true
                )
            }
        }
    }

    /**
     * isLoading is raised before the coroutine starts and lowered only after both refreshes
     * finish, one after the other; the new lists then arrive through the observers.
     */
    fun refreshVarietiesBreeds() {
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            lookupRepo.refreshVarieties()
            lookupRepo.refreshBreeds()
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    /**
     * Loads a stored lumber into the form and sets a price from the warehouse match when the
     * record has none.
     */
    private fun loadLumber(lumberId: String){
        _uiState.update {
            it.copy(isLoading = true)
        }
        viewModelScope.launch {
            val lumber = lumberRepository.getRequestLumber(lumberId)
            lumber?.let {loadedLumber ->
                val likeLumber = warehouseRepository.findWarehouseLumberByDimensions(
                    breedId = loadedLumber.breedId,
                    varietyId = loadedLumber.varietyId,
                    height = loadedLumber.height,
                    width = loadedLumber.width,
                    length = loadedLumber.length
                )
                // Stored floats are turned back into text with toString, so 50f shows as "50.0",
                // which still parses on save.
                _uiState.update {
                    it.copy(
                        breedId = loadedLumber.breedId,
                        varietyId = loadedLumber.varietyId,
                        height = loadedLumber.height.toString(),
                        width = loadedLumber.width.toString(),
                        length = loadedLumber.length.toString(),
                        number = loadedLumber.number.toString(),
                        pricePerUnit = loadedLumber.pricePerUnit ?: likeLumber?.pricePerUnit,
                        syncStatus = loadedLumber.syncStatus,
                        isLoading = false
                    )
                }
            } ?: _uiState.update {
                // When no lumber is found, only the loading flag is cleared and the form keeps its
                // default ids and empty fields.
                it.copy(isLoading = false)
            }
        }
    }
}
