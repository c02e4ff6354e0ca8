/*
 * Backs a warehouse lumber screen. It merges the repository's lumber stream with a user-editable
 * filter state, then filters, sorts and totals the result into one `uiState`. Variety and breed
 * lookup lists are mirrored into title↔value maps, which serve name-based filter setters and
 * breed-title sorting. On creation it starts collecting lookups and runs a sync that pushes dirty
 * boards before pulling, skipped when the saved sync time is recent. Loading and snackbar flags
 * live in separate flows that are folded into `uiState`.
 */
package com.torbero.manager.app.warehouse

import com.draromex.manager.app.ui.ADD_EDIT_RESULT_OK
import com.draromex.manager.app.ui.DELETE_RESULT_OK
import com.draromex.manager.app.ui.EDIT_RESULT_OK
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torbero.manager.app.data.entities.WarehouseLumber
import com.torbero.manager.app.data.repository.AuthRepository
import com.torbero.manager.app.data.repository.LookupRepository
import com.torbero.manager.app.data.repository.WarehouseRepository
import com.torbero.manager.app.data.source.local.entities.OperationType
import com.torbero.manager.app.data.userdata.AuthPreferences
import com.torbero.manager.app.util.Async
import com.torbero.manager.app.util.whileUiSubscribed
import com.draromex.manager.app.R
import com.draromex.manager.app.data.repository.EditWarehouseBoardRepository
import com.draromex.manager.app.domain.AddBoardOperationUseCase

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

import timber.log.Timber

@HiltViewModel
class WarehouseViewModelMaster @Inject constructor(
    private val warehouseRepository: WarehouseRepository,
    private val editWarehouseBoardRepository: EditWarehouseBoardRepository,
    private val savedStateHandle: SavedStateHandle,
    private val lookupRepo: LookupRepository,
    private val authPrefs: AuthPreferences,
    private val authRepo: AuthRepository,
    private val warehouseRepositoryEdit: EditWarehouseBoardRepository,
    private val addBoardOperationUseCase: AddBoardOperationUseCase
) : ViewModel() {
    /**
     * Holds the pending sync so that a new schedule or `onCleared` can cancel it.
     */
    private var syncJob: Job? = null

    val userName = authPrefs.userName

    /**
     * Every setter below replaces this state through `update`/`copy`. Each change re-runs
     * filtering, because `_filteredWarehouseAsync` combines this flow with the lumber stream.
     */
    private val _uiStateSelectedParameters = MutableStateFlow(WarehouseFilterUiStateMaster())
    val uiStateSelectedParameters: StateFlow<WarehouseFilterUiStateMaster> =
        _uiStateSelectedParameters.asStateFlow()

    /**
     * Each pair is (value, title), as `rebuildMaps` destructures it.
     */
    private val _varietyPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val varietyPairs: StateFlow<List<Pair<String, String>>> = _varietyPairs

    private val _breedPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val breedPairs: StateFlow<List<Pair<String, String>>> = _breedPairs

    /**
     * `varietyMap` maps a title to its value, and the reverse map goes from value to title. If two
     * pairs share a key, the later one wins.
     */
    private val varietyMap = mutableMapOf<String, String>()
    private val varietyReverseMap = mutableMapOf<String, String>()

    private val breedMap = mutableMapOf<String, String>()
    private val breedReverseMap = mutableMapOf<String, String>()

    init {
        observeAndBuild()

        scheduleDelayedSync()
    }

    private fun getLastSyncTime(): Long {
        // A missing key gives 0, so a fresh state's first check sees a huge elapsed time and
        // always syncs.
        return savedStateHandle[LAST_SYNC_TIME_KEY_BOARDS] ?: 0L
    }

    fun logout() {
        authRepo.logout()
    }

    private fun scheduleDelayedSync() {
        syncJob?.cancel()

        syncJob = viewModelScope.launch {
            // Skip the sync if the last one finished less than 5 seconds ago
            val timeSinceLastSync = System.currentTimeMillis() - getLastSyncTime()
            // For example, a last sync 3000 ms ago gives 3000, which is not above 5000, so the
            // sync is skipped. Exactly 5000 is skipped too.
            if (timeSinceLastSync > 5000) {
                performSync()
            }
        }
    }

    private suspend fun performSync() {
        try {
            // The call returns a nullable `Job`. Joining it makes local dirty boards finish
            // uploading before the pull starts; a null result means there is nothing to wait for.
            editWarehouseBoardRepository.syncDirtyBoards()?.join()
            warehouseRepository.startSync()
            // The timestamp is written only after both steps return. A failure leaves the old time
            // in place, so the next schedule is not throttled by the failed attempt.
            savedStateHandle[LAST_SYNC_TIME_KEY_BOARDS] = System.currentTimeMillis()
        } catch (e: Exception) {
            Timber.e(e, "Sync failed")
        }
    }

    override fun onCleared() {
        super.onCleared()
        syncJob?.cancel()
    }

    /**
     * Reads the current snapshot, so the list is empty until the lookups first emit. Titles keep
     * the order of the pairs.
     */
    fun getVarietyTitles(): List<String> {
        return _varietyPairs.value.map { it.second }
    }

    fun getBreedTitles(): List<String> {
        return _breedPairs.value.map { it.second }
    }




    /**
     * Rebuilds all four maps from scratch, so entries removed from the lookup lists disappear too.
     */
    private fun rebuildMaps() {
        varietyMap.clear()
        varietyReverseMap.clear()
        _varietyPairs.value.forEach { (value, title) ->
            varietyMap[title] = value
            varietyReverseMap[value] = title
        }

        breedMap.clear()
        breedReverseMap.clear()
        _breedPairs.value.forEach { (value, title) ->
            breedMap[title] = value
            breedReverseMap[value] = title
        }
    }

    private fun observeAndBuild() {
        viewModelScope.launch {
            // `combine` emits only after both lookup flows have emitted once. The data class gives
            // structural equality, so `distinctUntilChanged` drops re-emissions of identical lists
            // and avoids needless rebuilds.
            combine(
                lookupRepo.observeVarietyPairs().distinctUntilChanged(),
                lookupRepo.observeBreedPairs().distinctUntilChanged()
            ) { variety, breed -> CombinedLookupData(variety, breed) }
                .distinctUntilChanged()
                .collect { data ->
                    _varietyPairs.value = data.variety
                    _breedPairs.value = data.breed
                    // Runs after both pair flows are assigned, because it reads their values.
                    rebuildMaps()
                }
        }
    }


    private data class CombinedLookupData(
        val variety: List<Pair<String, String>>,
        val breed: List<Pair<String, String>>
    )

    fun getTitleByValueVariety(id: String): String? = varietyReverseMap[id]
    fun getValueByTitleVariety(title: String): String? = varietyMap[title]

    fun getTitleByValueBreed(id: String): String? = breedReverseMap[id]
    fun getValueByTitleBreed(title: String): String? = breedMap[title]

    /**
     * Each item contributes (width/1000)·(height/1000)·length·number, computed in `Float` and then
     * widened. For example, width 150, height 50, length 6 and number 10 give 0.15·0.05·6·10 =
     * 0.45.
     */
    fun calculateGostVolume(lumbers: List<WarehouseLumber>): Double {
        return lumbers.sumOf { ((it.width / 1000f) * (it.height / 1000f) * it.length * it.number).toDouble() }
    }

    // MARK: Actions
    fun setBreedId(id: String?) {
        _uiStateSelectedParameters.update {
            it.copy(
                breedId = id
            )
        }
    }

    fun setVarietyId(id: String?) {
        _uiStateSelectedParameters.update {
            it.copy(
                varietyId = id
            )
        }
    }

    /**
     * Flips between showing only unpriced items and showing only items with a non-zero count; see
     * `filterWarehouse`.
     */
    fun toggleShowOnlyWithoutPrice() {
        _uiStateSelectedParameters.update {
            it.copy(
                showOnlyWithoutPrice = !it.showOnlyWithoutPrice
            )
        }
    }

    fun setHeight(height: String) {
        _uiStateSelectedParameters.update {
            // An empty string clears the filter to null. Any other text, including spaces, is kept
            // and parsed later during filtering.
            if (height != "") it.copy(
                height = height
            )
            else it.copy(
                height = null
            )
        }
    }

    fun setWidth(width: String) {
        _uiStateSelectedParameters.update {
            if (width != "") it.copy(
                width = width
            )
            else it.copy(
                width = null
            )
        }
    }

    fun setLength(length: String) {
        _uiStateSelectedParameters.update {
            if (length != "") it.copy(
                length = length
            )
            else it.copy(
                length = null
            )
        }
    }

    /**
     * Restores every field to its default, including `editMode` and `showOnlyWithoutPrice`.
     * `onFilterDump` clears only the five selection fields.
     */
    fun resetFilter() {
        _uiStateSelectedParameters.value = WarehouseFilterUiStateMaster()
    }

    /**
     * Fire-and-forget. The new price reaches the screen through the warehouse stream, not through
     * a return value.
     */
    fun updateLumberPrice(lumberId: String, newPrice: Float) {
        viewModelScope.launch {
            warehouseRepository.updateLumberPrice(lumberId, newPrice)
        }
    }

    fun showEditResultMessage(result: Int) {
        // Result codes other than the three listed are ignored and set no message.
        when (result) {
            ADD_EDIT_RESULT_OK -> {
                showSnackbarMessage(R.string.successfully_added_warehouse_message)
            }

            DELETE_RESULT_OK -> {
                showSnackbarMessage(R.string.successfully_deleted_warehouse_message)
            }

            EDIT_RESULT_OK -> {
                showSnackbarMessage(R.string.successfully_saved_lumber_message)
            }

            else -> {

            }
        }
    }




    /**
     * Holds a string resource id, or null when there is none. It reaches the UI only in the
     * Success branch of `uiState`.
     */
    private val _userMessage = MutableStateFlow<Int?>(null)

    private val _isLoading = MutableStateFlow(false)

    /**
     * The UI calls this after displaying the message, so the message is not shown again on the
     * next emission.
     */
    fun snackbarMessageShown() {
        _userMessage.value = null
    }

    private fun showSnackbarMessage(message: Int) {
        _userMessage.value = message
    }

    fun refresh() {
        _isLoading.value = true
        // The refreshes run one after another, and the loading flag is cleared only after the
        // warehouse refresh returns.
        viewModelScope.launch {
            lookupRepo.refreshVarieties()
            lookupRepo.refreshBreeds()
            warehouseRepository.refresh()
            _isLoading.value = false
        }
    }

    fun editMode() {
        _uiStateSelectedParameters.update { it.copy(editMode = !it.editMode) }
    }

    fun createNewEditLumberWarehouse(
        warehouseLumber: WarehouseLumber,
        operationType: OperationType
    ) = viewModelScope.launch {
        // Records one board of the given dimensions and then starts uploading dirty boards. Unlike
        // `performSync`, it does not wait for that upload. The call returns the launched `Job`.
        addBoardOperationUseCase(
            operationType,
            warehouseLumber.breedId,
            warehouseLumber.varietyId,
            warehouseLumber.height,
            warehouseLumber.width,
            warehouseLumber.length,
            1
        )
        editWarehouseBoardRepository.syncDirtyBoards()
    }


    /**
     * `filterNotNull` drops null rows before filtering. After `catch` emits the error, this flow
     * completes and produces no further values.
     */
    private val _filteredWarehouseAsync: Flow<Async<List<WarehouseLumber>>> =
        combine(
            warehouseRepository.getWarehousesStream(),
            uiStateSelectedParameters
        ) { lumbers, filterUiState ->
            filterWarehouse(lumbers.filterNotNull(), filterUiState)
        }.map { Async.Success(it) }
            .catch<Async<List<WarehouseLumber>>> { emit(Async.Error(R.string.loading_warehouse_error)) }

    /**
     * Error replaces the whole state with only the message, so items and volume are dropped.
     * Success combines the data with the separate loading and message flows.
     */
    val uiState: StateFlow<WarehouseUiStateMaster> = combine(

        _isLoading, _userMessage,
        _filteredWarehouseAsync
    )
    { isLoading, userMessage, showWarehoseAsync ->
        when (showWarehoseAsync) {
            Async.Loading -> {
                WarehouseUiStateMaster(
                    isLoading = true
                )
            }

            is Async.Error -> {
                WarehouseUiStateMaster(
                    userMessage = showWarehoseAsync.errorMessage
                )
            }

            is Async.Success -> {
                WarehouseUiStateMaster(
                    items = showWarehoseAsync.data,
                    isLoading = isLoading,
                    userMessage = userMessage,
                    contentValue = calculateGostVolume(showWarehoseAsync.data)
                )
            }
        }
    }.stateIn(
        scope = viewModelScope,
        started = whileUiSubscribed,
        initialValue = WarehouseUiStateMaster(isLoading = true)
    )

    // MARK: FUNC
    private fun filterWarehouse(
        warehouseLumber: List<WarehouseLumber>,
        filter: WarehouseFilterUiStateMaster
    ): List<WarehouseLumber> {
        // A null filter field skips its check, so an all-null filter passes every lumber.
        var filteredLumbers = warehouseLumber.filter { lumber ->
            when {
                filter.breedId != null && lumber.breedId != filter.breedId -> false
                filter.varietyId != null && lumber.varietyId != filter.varietyId -> false
                // Filter sizes are kept as text and parsed here. A non-numeric value matches no
                // lumber. Matching uses exact Float equality.
                filter.height != null && lumber.height != filter.height.toFloatOrNull() -> false
                filter.width != null && lumber.width != filter.width.toFloatOrNull() -> false
                filter.length != null && lumber.length != filter.length.toFloatOrNull() -> false
                else -> true
            }
        }
        // The unpriced view keeps zero-count items, while the normal view removes them.
        filteredLumbers = if (filter.showOnlyWithoutPrice) {
            filteredLumbers.filter { it.pricePerUnit == null }
        } else {
            filteredLumbers.filter { it.number != 0 }
        }
        // Sorts by breed title, then height, then width. An unknown breed id sorts as "" and so
        // comes first. For example, breeds titled "A" and "B" at heights 50 and 25 order as A/50
        // before B/25.
        return filteredLumbers.sortedWith(
            compareBy(
                { breedReverseMap[it.breedId] ?: "" },
                { it.height },
                { it.width }
            )
        )
    }

    fun onFilterFind() {

    }

    fun onFilterDump() {
        // Keeps `showOnlyWithoutPrice` and `editMode` unchanged.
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

    fun updateVarietyByName(variety: String) {
        // A title missing from the map yields null, which clears the variety filter instead of
        // leaving the previous one.
        val varietyId = getValueByTitleVariety(variety)
        _uiStateSelectedParameters.update { it ->
            it.copy(
                varietyId = varietyId
            )
        }
    }

    fun updateVBreedByName(breed: String) {
        // As with varieties, an unknown breed title clears the breed filter.
        val breedId = getValueByTitleBreed(breed)
        _uiStateSelectedParameters.update { it ->
            it.copy(
                breedId = breedId
            )
        }
    }



    companion object {
        /**
         * This key stores the last successful sync time in `savedStateHandle`.
         */
        private const val LAST_SYNC_TIME_KEY_BOARDS = "lastSyncTimeKeyBoards"
    }

}
