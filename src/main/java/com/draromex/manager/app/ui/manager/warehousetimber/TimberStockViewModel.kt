/*
 * Drives the timber stock screen: it merges the repository's stream of warehouse timber with the
 * current filter, turns the result into a UI state of diameter groups plus total and filtered
 * volumes, and maps variety titles to values both ways. Filter setters only update one state flow,
 * and the combined flows recompute from it. On creation it starts observing variety pairs and runs
 * a warehouse sync if the last successful one, kept in SavedStateHandle, is more than 5000 ms old.
 * Edit actions go through AddLogOperationUseCase one piece at a time.
 */
package com.draromex.manager.app.ui.manager.warehousetimber

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torbero.manager.app.data.entities.WarehouseTimber
import com.torbero.manager.app.data.repository.AuthRepository
import com.torbero.manager.app.data.repository.LookupRepository
import com.torbero.manager.app.data.source.local.entities.OperationType
import com.torbero.manager.app.data.userdata.AuthPreferences
import com.torbero.manager.app.util.Async
import com.torbero.manager.app.util.whileUiSubscribed
import com.draromex.manager.app.R
import com.draromex.manager.app.data.repository.EditWarehouseLogRepository
import com.draromex.manager.app.data.repository.WarehouseTimberRepository
import com.draromex.manager.app.domain.AddLogOperationUseCase
import com.draromex.manager.app.domain.SyncWarehouseUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

import timber.log.Timber

@HiltViewModel
class TimberStockViewModel @Inject constructor(
    private val repository: WarehouseTimberRepository,
    private val lookupRepo: LookupRepository,
    private val editWarehouseLogRepository: EditWarehouseLogRepository,
    private val gostTable: Map<Pair<Int, Double>, Double>,
    private val authPrefs: AuthPreferences,
    private val authRepo: AuthRepository,
    private val addLogOperationUseCase: AddLogOperationUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val syncWarehouseUseCase: SyncWarehouseUseCase,
) : ViewModel() {

    /**
     * Kept so that a new schedule or onCleared can cancel a sync that is still running.
     */
    private var syncJob: Job? = null

    val userName: StateFlow<String> = authPrefs.userName

    private val _uiStateSelectedParameters = MutableStateFlow(WarehouseTimberFilterUiState())
    val uiStateSelectedParameters = _uiStateSelectedParameters.asStateFlow()

    private val _varietyPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val varietyPairs: StateFlow<List<Pair<String, String>>> = _varietyPairs
    /**
     * Title to value. varietyReverseMap holds value to title. Only rebuildMaps fills both, and for
     * duplicate keys the last pair wins.
     */
    private val varietyMap = mutableMapOf<String, String>()
    private val varietyReverseMap = mutableMapOf<String, String>()

    /**
     * Kotlin runs initializers in declaration order, so both calls may only use members declared
     * above this block.
     */
    init {
        observeAndBuild()
        scheduleDelayedSync()
    }


    private val _userMessage = MutableStateFlow<Int?>(null)

    private val _isLoading = MutableStateFlow(false)

    /**
     * Each emission of the stream or the filter gives the pair (filtered list, full list). After
     * an upstream error, one Async.Error is emitted and the flow ends.
     */
    private val _filteredWarehouseAsync =
        combine(
            repository.getWarehouseTimbersStream(),
            uiStateSelectedParameters,
        ) { lumbers, filter ->
            filterWarehouse(lumbers, filter)
        }
            .map { Async.Success(it) }
            .catch<Async<Pair<List<WarehouseTimber>, List<WarehouseTimber>>>> {
                emit(Async.Error(R.string.loading_warehouse_error))
            }

    /**
     * Stays Loading until the first combined value arrives. Both volumes include zero-quantity
     * rows, which add 0.
     */
    val uiState: StateFlow<TimberStockUiState> = combine(
        _isLoading,
        _userMessage,
        _filteredWarehouseAsync
    ) { isLoading, userMessage, lumbersAsync ->
        when (lumbersAsync) {
            // Diameter is an integer, so 24 and 29 share key 2 and 31 goes to key 3. The sorted
            // map orders the groups by ascending key.
            Async.Loading -> TimberStockUiState.Loading
            is Async.Error -> TimberStockUiState.Error("Ошибка загрузки")
            is Async.Success -> {
                // Non-empty items grouped by diameter in steps of 10
                val filtered = lumbersAsync.data.first
                    .filter { it.quantity != 0 }
                    .groupBy { it.diameter / 10 }
                    .toSortedMap()
                TimberStockUiState.Success(
                    items = filtered,
                    totalVolume = calculateGostVolume(lumbersAsync.data.second),
                    filteredVolume = calculateGostVolume(lumbersAsync.data.first),
                    userMessage =  userMessage,
                )
            }
        }
    }.stateIn(
        scope = viewModelScope,
        started = whileUiSubscribed,
        initialValue = TimberStockUiState.Loading
    )

    /**
     * Reads 0 when nothing is stored, so the first check always passes because the current time
     * minus 0 exceeds 5000.
     */
    private val lastSyncTime: Long
        get() = savedStateHandle[LAST_SYNC_TIME_KEY_TIMBER] ?: 0L

    fun logout() {
        authRepo.logout()
    }

    val varietyTitles: List<String> get() = _varietyPairs.value.map { it.second }

    /**
     * Clears first, so titles that are no longer in the list stop resolving.
     */
    private fun rebuildMaps() {
        varietyMap.clear()
        varietyReverseMap.clear()
        _varietyPairs.value.forEach { (value, title) ->
            varietyMap[title] = value
            varietyReverseMap[value] = title
        }
    }

    private fun observeAndBuild() {
        viewModelScope.launch {
            lookupRepo.observeVarietyPairs().collect { pairs ->
                _varietyPairs.value = pairs
                rebuildMaps()
            }
        }
    }

    fun refresh() {
        viewModelScope.launch { syncWarehouseUseCase() }
    }

    /**
     * Returns null before the first pairs arrive or for an unknown value.
     */
    fun getTitleByValueVariety(id: String): String? = varietyReverseMap[id]

    fun getValueByTitleVariety(title: String): String? = varietyMap[title]

    private fun scheduleDelayedSync() {
        syncJob?.cancel()
        syncJob = viewModelScope.launch {
            val currentTime = System.currentTimeMillis()
            // The time is stored only after startSync returns, so a failed sync is tried again on
            // the next creation.
            if (currentTime - lastSyncTime > 5000L) {
                performSync()
            }
        }
    }

    private suspend fun performSync() {
        try {
            repository.startSync()
            savedStateHandle[LAST_SYNC_TIME_KEY_TIMBER] = System.currentTimeMillis()
        } catch (e: Exception) {
            Timber.e(e, "Sync failed")
        }
    }

    override fun onCleared() {
        super.onCleared()
        syncJob?.cancel()
    }

    companion object {
        private const val LAST_SYNC_TIME_KEY_TIMBER = "lastSyncTimeKeyTimbers"
    }

    /**
     * A key matches only when the Float length widened to Double equals the table key exactly.
     * Without a match, for diameter 20 and length 4: d = 0.2, π·0.04/4·4 ≈ 0.1257 per piece, and
     * with quantity 10 that is ≈ 1.257.
     */
    fun calculateGostVolume(
        logs: List<WarehouseTimber>,
        table: Map<Pair<Int, Double>, Double> = gostTable
    ): Double {
        return logs.sumOf { log ->
            val key = log.diameter to log.length.toDouble()
            // Without a table entry, use the volume of a cylinder
            val volPerPiece = table[key] ?: run {
                val r = log.diameter / 100.0
                Math.PI * r * r / 4 * log.length
            }
            volPerPiece * log.quantity
        }
    }

    /**
     * A null id removes the variety condition from filterWarehouse.
     */
    fun setVarietyId(id: String?) = _uiStateSelectedParameters.update { it.copy(varietyId = id) }
    /**
     * An empty string clears the length filter. Any other text that does not parse as a number
     * matches no item in filterWarehouse.
     */
    fun setLength(length: String) = _uiStateSelectedParameters.update {
        if (length != "") {
            it.copy(length = length)
        } else {
            it.copy(length = null)
        }
    }
    fun resetFilter() {
        _uiStateSelectedParameters.value = WarehouseTimberFilterUiState()
    }

    /**
     * A title that is not in varietyMap sets varietyId to null, which clears the variety filter.
     */
    fun updateVarietyByName(variety: String) {
        val value = getValueByTitleVariety(variety)
        _uiStateSelectedParameters.update { it.copy(varietyId = value) }
    }

    fun editMode() {
        _uiStateSelectedParameters.update {
            it.copy(editMode = !it.editMode)
        }
    }

    /**
     * A null field in the filter matches everything. The length text is parsed to Float and
     * compared exactly, so "4" matches length 4.0. Results are sorted by ascending diameter. The
     * full list is returned second so that the total volume ignores the filter.
     */
    private fun filterWarehouse(
        warehouseTimber: List<WarehouseTimber>,
        filter: WarehouseTimberFilterUiState
    ): Pair<List<WarehouseTimber>, List<WarehouseTimber>> {
        val filteredResult = warehouseTimber.filter { lumber ->

            (filter.varietyId == null || lumber.varietyId == filter.varietyId) &&

                    (filter.length == null || lumber.length == filter.length!!.toFloatOrNull())
        }.sortedBy { it.diameter }

        return Pair(filteredResult, warehouseTimber)
    }

    /**
     * Each call records exactly one piece of the given variety, diameter and length, and returns
     * the launched Job.
     */
    fun createNewEditLumberWarehouse(
        warehouseTimber: WarehouseTimber,
        operationType: OperationType
    ) = viewModelScope.launch {
        addLogOperationUseCase.invoke(
            operationType,
            warehouseTimber.varietyId,
            warehouseTimber.diameter,
            warehouseTimber.length,
            1
        )
    }

}
