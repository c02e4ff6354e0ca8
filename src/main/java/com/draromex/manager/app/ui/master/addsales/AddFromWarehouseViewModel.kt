/*
 * Backs the screen that moves lumber from warehouse stock into one sale; the sale id comes from
 * the navigation route. Warehouse stock is combined with the user's filter, filtered and sorted,
 * wrapped in Async, then merged with a manual-refresh flag and a one-shot message into uiState.
 * Variety and breed lookups are collected into state flows and mirrored into title/id maps, which
 * serve dropdown titles, filter updates by name and the breed sort order. Adding lumber checks
 * stock, either grows a matching sale line or creates one, then lowers the warehouse count.
 */
package com.draromex.manager.app.ui.master.addsales

import com.draromex.manager.app.ui.ADD_EDIT_RESULT_OK
import com.draromex.manager.app.ui.DELETE_RESULT_OK
import com.draromex.manager.app.ui.EDIT_RESULT_OK
import com.draromex.manager.app.ui.NOT_ENOUGTH_LUMBER_OK
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import com.torbero.manager.app.data.entities.SaleLumber
import com.torbero.manager.app.data.entities.WarehouseLumber
import com.torbero.manager.app.data.repository.AuthRepository
import com.torbero.manager.app.data.repository.LookupRepository
import com.torbero.manager.app.data.repository.SaleLumberRepository
import com.torbero.manager.app.data.repository.SaleRepository
import com.torbero.manager.app.data.repository.WarehouseRepository
import com.torbero.manager.app.data.userdata.AuthPreferences
import com.torbero.manager.app.util.Async
import com.torbero.manager.app.util.whileUiSubscribed
import com.draromex.manager.app.R
import com.draromex.manager.app.ui.SaleSecond

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlin.comparisons.compareBy

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class AddFromWarehouseViewModel @Inject constructor(
    private val warehouseRepository: WarehouseRepository,
    private val saleLumberRepository: SaleLumberRepository,
    private val lookupRepo: LookupRepository,
    private val saleRepository: SaleRepository,
    private val savedStateHandle: SavedStateHandle,
    private val authRepo: AuthRepository,
    private val prefs: AuthPreferences
) : ViewModel() {

    val userName = prefs.userName

    /**
     * Each pair is (id, title), as rebuildMaps destructures it.
     */
    private val _varietyPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val varietyPairs: StateFlow<List<Pair<String, String>>> = _varietyPairs

    private val _breedPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val breedPairs: StateFlow<List<Pair<String, String>>> = _breedPairs

    /**
     * Recomputed from the current pairs on every read, so it keeps lookup order and is empty until
     * the first emission.
     */
    val varietyTitles: List<String> get() = _varietyPairs.value.map { it.second }
    val breedTitles: List<String> get() = _breedPairs.value.map { it.second }

    // Title -> id maps and their id -> title counterparts
    private fun rebuildMaps() {
        // Runs after either lookup emits and rebuilds all four maps; clearing first drops entries
        // that vanished. If two ids share a title, the later id wins in the title-to-id map.
        varietyMap.clear(); varietyReverseMap.clear()
        _varietyPairs.value.forEach { (id, name) ->
            varietyMap[name] = id
            varietyReverseMap[id] = name
        }
        breedMap.clear(); breedReverseMap.clear()
        _breedPairs.value.forEach { (id, name) ->
            breedMap[name] = id
            breedReverseMap[id] = name
        }
    }

    /**
     * Declared above the init block, so the maps exist before observeAndBuild can call
     * rebuildMaps; moving init above them would touch uninitialized properties.
     */
    private val varietyMap = mutableMapOf<String, String>()
    private val varietyReverseMap = mutableMapOf<String, String>()
    private val breedMap = mutableMapOf<String, String>()
    private val breedReverseMap = mutableMapOf<String, String>()

    init {
        // Refreshes stock in the background on creation, separately from the lookup collectors
        // started next.
        viewModelScope.launch { warehouseRepository.refresh() }
        observeAndBuild()
    }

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
     * All four lookups return null for an unknown key, including before the lookups first arrive.
     */
    fun getTitleByValueVariety(id: String): String? = varietyReverseMap[id]

    fun getValueByTitleVariety(title: String): String? = varietyMap[title]

    fun getTitleByValueBreed(id: String): String? = breedReverseMap[id]

    fun getValueByTitleBreed(title: String): String? = breedMap[title]

    /**
     * Decoded from the saved route; its saleId scopes the sale lines read here and those created.
     */
    private val args: SaleSecond = savedStateHandle.toRoute()

    /**
     * Sale lines of this sale; a failure becomes a single Async.Error and ends the stream. Only
     * findSaleLumber reads it.
     */
    private val _saleLumbersAsync: Flow<Async<List<SaleLumber>>> =
        saleLumberRepository.getSaleLumbersStream(args.saleId)
            .map { Async.Success(it) }
            .catch<Async<List<SaleLumber>>> { emit(Async.Error(R.string.loading_timber_error)) }

    /**
     * A null field means that filter is not applied.
     */
    private val _uiStateSelectedParameters = MutableStateFlow(AddFromWarehouseFilterUiState())

    val uiStateSelectedParameters: StateFlow<AddFromWarehouseFilterUiState> =
        _uiStateSelectedParameters.asStateFlow()

    private val _isSaved = MutableStateFlow(false)
    val isSaved: StateFlow<Boolean> = _isSaved.asStateFlow()

    /**
     * Holds a string resource id until snackbarMessageShown clears it.
     */
    private val _userMessage: MutableStateFlow<Int?> = MutableStateFlow(null)

    private val _isLoading = MutableStateFlow(false)
    /**
     * Re-emits whenever stock or any filter field changes.
     */
    private val _filteredWarehouseAsync: Flow<Async<List<WarehouseLumber>>> =
        combine(
            warehouseRepository.getWarehousesStream(), uiStateSelectedParameters
        ) { warehouses, filterState ->
            filterWarehouse(warehouses, filterState)
        }.map { Async.Success(it) }
            .catch<Async<List<WarehouseLumber>>> { emit(Async.Error(R.string.loading_warehouse_error)) }

    /**
     * Only the Success branch carries the refresh flag and message; Loading and Error replace
     * them.
     */
    val uiState: StateFlow<WarehouseUiState> = combine(
        _isLoading,
        _userMessage,
        _filteredWarehouseAsync
    ) { isLoading, userMessage, async ->
        when (async) {
            Async.Loading -> WarehouseUiState(isLoading = true)
            is Async.Error -> WarehouseUiState(userMessage = async.errorMessage, saleId = args.saleId)
            is Async.Success -> WarehouseUiState(
                items = async.data,
                isLoading = isLoading,
                userMessage = userMessage,
                saleId = args.saleId
            )
        }
    }.stateIn(
        scope = viewModelScope,
        started = whileUiSubscribed,
        // The sale is known from the route before the stock arrives, so "next" never passes an empty id.
        initialValue = WarehouseUiState(isLoading = true, saleId = args.saleId)
    )

    fun logout() {
        authRepo.logout()
    }

    /**
     * Adds number to the existing sale line's count.
     */
    fun increaseSaleLumber(saleLumber: SaleLumber, number: Int) = viewModelScope.launch {
        saleLumberRepository.increaseSaleLumberNumber(saleLumber.id, number)
    }

    fun makeIsSavedFalse() {
        _isSaved.value = false
    }

    fun updateLumberPrice(lumberId: String, newPrice: Float) {
        viewModelScope.launch {
            warehouseRepository.updateLumberPrice(lumberId, newPrice)
        }
    }

    /**
     * Takes only the first emission, so it checks one snapshot of the sale lines; an Error
     * snapshot or no match yields null.
     */
    private suspend fun findSaleLumber(
        filteredSaleLumberAsync: Flow<Async<List<SaleLumber>>>,
        varietyId: String,
        length: Float,
        height: Float,
        width: Float,
        breedId: String,
        saleId: String
    ): SaleLumber? = filteredSaleLumberAsync
        .map { async ->
            if (async is Async.Success) {
                async.data.firstOrNull {
                    it.varietyId == varietyId &&
                            it.length == length &&
                            it.width == width &&
                            it.height == height &&
                            it.breedId == breedId &&
                            it.saleId == saleId
                }
            } else null
        }
        .first()

    /**
     * With 5 in stock, asking for 5 proceeds and asking for 7 only sets the not-enough message.
     */
    fun addLumberToSale(lumber: WarehouseLumber, number: Int) {
        if (lumber.number >= number) {
            addSaleLumber(lumber, number)
        } else {
            _userMessage.value = R.string.not_enough_lumber_message
        }
    }

    /**
     * Public and without the stock check that addLumberToSale applies.
     */
    fun addSaleLumber(lumber: WarehouseLumber, number: Int) = viewModelScope.launch {
        val varietyId = lumber.varietyId
        val breedId = lumber.breedId
        val length = lumber.length
        val width = lumber.width
        val height = lumber.height
        val saleId = args.saleId

        val saleLumber = findSaleLumber(
            _saleLumbersAsync, varietyId, length, height, width, breedId, saleId
        )

        if (saleLumber != null) {
            increaseSaleLumber(saleLumber, number)
        } else {
            // No matching line and no unit price: nothing is added and the warehouse count is left
            // unchanged.
            if (lumber.pricePerUnit == null) return@launch
            createNewSaleLumber(lumber, number)
        }

        // Reached after either branch above, lowering stock by the amount put on the sale.
        decreaseLumberWarehouse(lumber, number)
    }

    private fun loadSaleLumber(saleLumberId: String) {
        viewModelScope.launch {
            saleLumberRepository.getSaleLumber(saleLumberId)
        }
    }

    /**
     * The repository takes height, width, length in that order, with the non-null unit price last.
     */
    private fun createNewSaleLumber(lumber: WarehouseLumber, number: Int) = viewModelScope.launch {
        lumber.pricePerUnit?.let {
            saleLumberRepository.createSaleLumber(
                args.saleId,
                lumber.breedId,
                lumber.varietyId,
                lumber.height,
                lumber.width,
                lumber.length,
                number,
                it
            )
        }
    }

    /**
     * Null clears the breed filter.
     */
    fun setBreedId(breedId: String?) = _uiStateSelectedParameters.update {
        it.copy(breedId = breedId)
    }

    fun setVarietyId(varietyId: String?) = _uiStateSelectedParameters.update {
        it.copy(varietyId = varietyId)
    }

    /**
     * An empty field clears the filter; other text is kept as typed, and text such as "abc" parses
     * to null in filterWarehouse, which equals no height, so nothing is listed.
     */
    fun setHeight(height: String) = _uiStateSelectedParameters.update {
        it.copy(height = height.ifEmpty { null })
    }

    fun setWidth(width: String) = _uiStateSelectedParameters.update {
        it.copy(width = width.ifEmpty { null })
    }

    fun setLength(length: String) = _uiStateSelectedParameters.update {
        it.copy(length = length.ifEmpty { null })
    }

    /**
     * Replaces the whole filter with its defaults, while onFilterDump nulls only the five fields
     * and copies the rest.
     */
    fun resetFilter() {
        _uiStateSelectedParameters.value = AddFromWarehouseFilterUiState()
    }

    /**
     * Result codes not listed here are ignored.
     */
    fun showEditResultMessage(result: Int) = when (result) {
        ADD_EDIT_RESULT_OK -> showSnackbarMessage(R.string.successfully_added_warehouse_message)
        DELETE_RESULT_OK -> showSnackbarMessage(R.string.successfully_deleted_warehouse_message)
        EDIT_RESULT_OK -> showSnackbarMessage(R.string.successfully_saved_lumber_message)
        NOT_ENOUGTH_LUMBER_OK -> showSnackbarMessage(R.string.not_enough_lumber_warehouse_message)
        else -> {}
    }

    fun snackbarMessageShown() {
        _userMessage.value = null
    }

    private fun showSnackbarMessage(message: Int) {
        _userMessage.value = message
    }

    /**
     * Removes only the sale line by its id.
     */
    fun deleteLumber(lumber: SaleLumber) = viewModelScope.launch {
        saleLumberRepository.deleteSaleLumber(lumber.id)
    }

    /**
     * Runs the refreshes one after another and lowers the flag only when the warehouse refresh has
     * returned.
     */
    fun refresh() {
        _isLoading.value = true

        viewModelScope.launch {
            lookupRepo.refreshVarieties()
            lookupRepo.refreshBreeds()

            lookupRepo.refreshAgents()
            lookupRepo.refreshCarriers()

            warehouseRepository.refresh()

            _isLoading.value = false
        }
    }

    /**
     * Only items with a positive count are shown.
     */
    private fun filterWarehouse(
        list: List<WarehouseLumber>,
        filter: AddFromWarehouseFilterUiState
    ): List<WarehouseLumber> = list.filter { lumber ->
        (filter.breedId == null || lumber.breedId == filter.breedId) &&
                (filter.varietyId == null || lumber.varietyId == filter.varietyId) &&
                (filter.height == null || lumber.height == filter.height.toFloatOrNull()) &&
                (filter.width == null || lumber.width == filter.width.toFloatOrNull()) &&
                (filter.length == null || lumber.length == filter.length.toFloatOrNull()) &&
                lumber.number > 0
    }
        .sortedWith(compareBy(
            {
                // Sorts by breed title, then height, then width; the title map is read at sort
                // time, so titles that arrive later reorder only on the next emission.
                breedReverseMap[it.breedId] ?: ""
            },
            { it.height },
            { it.width }
        ))

    /**
     * Lowers the stored count of this warehouse item by number.
     */
    fun decreaseLumberWarehouse(lumber: WarehouseLumber, number: Int) = viewModelScope.launch {
        warehouseRepository.decreaseLumberNumber(lumber.id, number)
    }

    fun onFilterDump() {
        _uiStateSelectedParameters.update {
            it.copy(
                breedId = null,
                varietyId = null,
                height = null,
                width = null,
                length = null
            )
        }
    }

    /**
     * A title not in the map sets the id to null, which removes the variety filter.
     */
    fun updateVarietyByName(variety: String) {
        val id = variety.let { getValueByTitleVariety(it) }
        _uiStateSelectedParameters.update { it.copy(varietyId = id) }
    }

    /**
     * Same as updateVarietyByName, applied to breed.
     */
    fun updateVBreedByName(breed: String) {
        val id = breed.let { getValueByTitleBreed(it) }
        _uiStateSelectedParameters.update { it.copy(breedId = id) }
    }
}
