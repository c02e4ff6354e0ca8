/*
 * Backs a screen that records warehouse operation logs for one operation type taken from the
 * navigation route. Lookup pairs for varieties and breeds are collected from LookupRepository into
 * state flows and mirrored into forward and reverse maps, so the UI can translate between titles
 * and ids. The repository's log stream is combined with loading and message flags into uiState,
 * which also carries the total quantity and a table-based volume. Adding a diameter either
 * increments a matching pending log or creates a new one. Save and cancel finish the edit session
 * through the repository and then raise shouldClose.
 */
package com.draromex.manager.app.ui.manager.editwarehouselog

import com.draromex.manager.app.ui.ADD_EDIT_RESULT_OK
import com.draromex.manager.app.ui.DELETE_RESULT_OK
import com.draromex.manager.app.ui.EDIT_RESULT_OK
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.torbero.manager.app.data.entities.OperationLog
import com.torbero.manager.app.data.repository.LookupRepository
import com.torbero.manager.app.data.source.local.entities.OperationType
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import com.torbero.manager.app.util.Async
import com.torbero.manager.app.util.whileUiSubscribed
import com.draromex.manager.app.R
import com.draromex.manager.app.data.repository.EditWarehouseLogRepository
import com.draromex.manager.app.data.repository.createLogOperation
import com.draromex.manager.app.ui.LogWarehouseAddEdit
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.PI
import kotlinx.coroutines.Job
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
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds the selected variety, length and operation type, and uses them to decide which log each
 * add, increase or decrease touches; the four maps are shared by the lookup collectors and the
 * title/id getters.
 */
@HiltViewModel
class OperationLogViewModel @Inject constructor(
    private val timberRepository: EditWarehouseLogRepository,
    private val savedStateHandle: SavedStateHandle,
    private val lookupRepo: LookupRepository,
    private val gostTable: Map<Pair<Int, Double>, Double>
) : ViewModel() {
    /**
     * Decoded from the saved navigation arguments; only its operationType is read, and it is
     * copied into the selected parameters in init.
     */
    private val args: LogWarehouseAddEdit = savedStateHandle.toRoute()

    /**
     * Set to true only after save or cancel has finished its repository work, so the screen closes
     * after that work is done.
     */
    private val _shouldClose = MutableStateFlow(false)
    val shouldClose: StateFlow<Boolean> = _shouldClose.asStateFlow()

    private val _uiStateSelectedParameters = MutableStateFlow(OperationLogSelectedDataUiState())
    val uiStateSelectedParameters: StateFlow<OperationLogSelectedDataUiState> = _uiStateSelectedParameters.asStateFlow()

    /**
     * Each pair is (value id, display title), as the destructuring in rebuildMaps shows.
     */
    private val _varietyPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val varietyPairs: StateFlow<List<Pair<String, String>>> = _varietyPairs
    private val _breedPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val breedPairs: StateFlow<List<Pair<String, String>>> = _breedPairs

    // Быстрые маппинги для поиска по отображаемому ключу
    private val varietyMap = mutableMapOf<String, String>() // displayKey -> value (id)
    private val varietyReverseMap = mutableMapOf<String, String>() // value (id) -> displayKey

    private val breedMap = mutableMapOf<String, String>() // displayKey -> value (id)
    private val breedReverseMap = mutableMapOf<String, String>() // value (id) -> displayKey

    /**
     * Returns the display titles, the second element of each pair, in repository order.
     */
    fun getVarietyTitles(): List<String> = _varietyPairs.value.map { it.second }
    fun getBreedTitles(): List<String> = _breedPairs.value.map { it.second }

    // Пересоздаёт быстрые Map из текущих списков
    private fun rebuildMaps() {
        // Both maps are rebuilt from both lists on every emission of either lookup, so a fresh
        // variety list never leaves stale breed entries behind. If two pairs share a title, the
        // later pair's id wins in the forward map.
        varietyMap.clear(); varietyReverseMap.clear()
        _varietyPairs.value.forEach { (value, displayKey) ->
            varietyMap[displayKey] = value
            varietyReverseMap[value] = displayKey
        }
        breedMap.clear(); breedReverseMap.clear()
        _breedPairs.value.forEach { (value, displayKey) ->
            breedMap[displayKey] = value
            breedReverseMap[value] = displayKey
        }
    }

    // Запускает наблюдение за справочниками и держит Map в актуальном состоянии
    private fun observeAndBuild() {
        // Each lookup is collected in its own coroutine because collect suspends for as long as
        // the flow stays open.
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
        // The first variety id is fetched asynchronously, so varietyId holds the state's default
        // until this coroutine finishes.
        viewModelScope.launch {
            _uiStateSelectedParameters.update {
                it.copy(
                    varietyId = lookupRepo.getFirstVarietyId(),
                    operationType = args.operationType
                )
            }
        }
        observeAndBuild()
    }

    /**
     * These return null until the matching lookup has emitted and the maps have been built.
     */
    fun getTitleByValueVariety(id: String): String? = varietyReverseMap[id]
    fun getValueByTitleVariety(title: String): String? = varietyMap[title]

    fun getTitleByValueBreed(id: String): String? = breedReverseMap[id]
    fun getValueByTitleBreed(title: String): String? = breedMap[title]


    // internal UI state
    private val _userMessage: MutableStateFlow<Int?> = MutableStateFlow(null)
    /**
     * Cleared by refresh once refreshVarieties returns; it only affects the Success branch of
     * uiState.
     */
    private val _isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    // Поток списка бревен. Преобразуем ошибки в Async.Error
    private val _OperationLogAsync: Flow<Async<List<OperationLog>>> =
        timberRepository
            .getTimbersStream()
            .map { timbers -> Async.Success(timbers) }
            .catch<Async<List<OperationLog>>> { emit(Async.Error(R.string.loading_timber_error)) }


    /**
     * combine emits only after all three sources have produced a value, so the initial loading
     * state stays until the log stream delivers. On Error, the isLoading and userMessage flags are
     * dropped and only the stream's error text is shown.
     */
    val uiState: StateFlow<OperationLogUiState> = combine(
        _isLoading,
        _userMessage,
        _OperationLogAsync,
    ) { isLoading, userMessage, logsAsync ->

        when (logsAsync) {
            Async.Loading -> OperationLogUiState(
                isLoading = true
            )

            is Async.Error -> OperationLogUiState(
                userMessage = logsAsync.errorMessage
            )

            is Async.Success -> OperationLogUiState(
                items = logsAsync.data,
                isLoading = isLoading,
                userMessage = userMessage,
                numberAllOfDay = sumTotalNumber(logsAsync.data),
                volumeAllOfDay = calculateGostVolume(logsAsync.data),
            )
        }
    }
        .stateIn(
            scope = viewModelScope,
            // Останавливаем подписку, когда у последнего подписчика пропадает UI
            started = whileUiSubscribed,
            // Начальное состояние: ещё нет данных, идёт загрузка
            initialValue = OperationLogUiState(isLoading = true),
        )


    /**
     * Adds up quantity over every log, whatever its operation type or sync status.
     */
    private fun sumTotalNumber(TimberLogList: List<OperationLog>): Int {
        return TimberLogList.sumOf { it.quantity }
    }

    // ГОСТ: объём по таблице (диаметр, длина), диаметр округляем вверх до чётного
    fun calculateGostVolume(logs: List<OperationLog>, table: Map<Pair<Int, Double>, Double> = gostTable): Double {
        // Example: a log with diameter 23, length 6 and quantity 3 is rounded up to diameter 24,
        // and the key (24, 6.0) is looked up. If that row is absent, d = 0.24 and the volume for
        // one log is PI·0.0576/4·6 ≈ 0.2714, so the log contributes about 0.814. An even diameter
        // is used as it is.
        return logs.sumOf { log ->
            val gostDiam = if (log.diameter % 2 == 0) log.diameter else log.diameter + 1
            val length = log.length.toDouble()
            val vPerOne = table[gostDiam to length] ?: run {
                // если нет строки в таблице — fallback на геометрическую формулу
                val d = gostDiam / 100.0
                PI * d * d / 4 * length
            }
            vPerOne * log.quantity  // умножаем на количество
        }
    }

    /**
     * A title that is not in the map sets varietyId to an empty string rather than leaving the
     * previous selection.
     */
    fun updateVarietyByName(variety: String){
        val valueVariety = getValueByTitleVariety(variety) ?: ""
        _uiStateSelectedParameters.update {
            it.copy(
                varietyId = valueVariety
            )
        }
    }

    /**
     * The text is kept unparsed here; add and create turn it into a Float and use 0 when it does
     * not parse.
     */
    fun updateLength(newLength: String) {
        _uiStateSelectedParameters.update {
            it.copy(
                length = newLength
            )
        }
    }


    /**
     * Any result code other than the three listed leaves the current message unchanged.
     */
    fun showEditResultMessage(result: Int) {
        when (result) {
            ADD_EDIT_RESULT_OK -> showSnackbarMessage(R.string.successfully_added_timber_message)
            DELETE_RESULT_OK -> showSnackbarMessage(R.string.successfully_deleted_timber_message)
            EDIT_RESULT_OK -> showSnackbarMessage(R.string.successfully_saved_timber_message)
        }
    }

    /**
     * Called by the UI after the snackbar is displayed, so the same message is not shown again on
     * recomposition.
     */
    fun snackbarMessageShown() {
        _userMessage.value = null
    }

    fun deleteOperationLog(timber: OperationLog) = viewModelScope.launch {
        timberRepository.deleteTimber(timber.id)
    }

    fun deleteAll() = viewModelScope.launch {
        timberRepository.deleteTimbersUpdate()
    }


    private fun showSnackbarMessage(message: Int) {
        _userMessage.value = message
    }

    fun refresh() {
        _isLoading.value = true // можно показать индикатор сразу
        viewModelScope.launch {
            lookupRepo.refreshVarieties()
            _isLoading.value = false
        }
    }

    fun increaseOperationLog(timber: OperationLog) {
        // A log is changed only when its operation type matches the one this screen was opened
        // for; otherwise a warning is logged and nothing is written.
        if (timber.operationType == _uiStateSelectedParameters.value.operationType) {
            viewModelScope.launch {
                timberRepository.increaseTimberNumber(timber.id)
            }
        } else {
            Timber.w("Невозможно изменить timber ${timber.id}: несоответствие operationType")
        }
    }

    fun decreaseOperationLog(timber: OperationLog) {
        if (timber.operationType == _uiStateSelectedParameters.value.operationType) {
            viewModelScope.launch {
                timberRepository.decreaseTimberNumber(timber.id)
            }
        } else {
            Timber.w("Невозможно изменить timber ${timber.id}: несоответствие operationType")
        }
    }

    /**
     * Reads only the first emission of the stream, so it searches a single snapshot and returns
     * null if that emission is not Success. All five fields must match, including an exact Float
     * comparison on length.
     */
    private suspend fun findOperationLog(
        filteredOperationLogAsync: Flow<Async<List<OperationLog>>>,
        varietyId: String?,
        length: Float,
        diameter: Int,
        operationType: OperationType,
        syncStatus: SyncStatus
    ): OperationLog? {
        return filteredOperationLogAsync.map { async ->
            when (async) {
                is Async.Success ->
                    async.data.firstOrNull {
                        it.varietyId == varietyId &&
                                it.length == length &&
                                it.diameter == diameter &&
                                it.operationType == operationType &&
                                it.syncStatus == syncStatus
                    }

                is Async.Error, is Async.Loading -> null
            }
        }.first()
    }

    /**
     * Only logs with PENDING_UPDATE status are candidates. Example: adding diameter 24 twice with
     * the same variety and length creates one log with quantity 1, then the second call increments
     * it if the first insert already shows up in the stream.
     */
    fun addOperationLog(diameter: Int) = viewModelScope.launch {
        val varietyId = uiStateSelectedParameters.value.varietyId
        val length = uiStateSelectedParameters.value.length.toFloatOrNull() ?: 0f
        val foundOperationLog = findOperationLog(
            _OperationLogAsync,
            varietyId,
            length,
            diameter,
            uiStateSelectedParameters.value.operationType,
            SyncStatus.PENDING_UPDATE
        )
        foundOperationLog?.let { OperationLogToIncrease ->
            increaseOperationLog(OperationLogToIncrease)
        } ?: run {
            createNewOperationLog(diameter)
        }
    }

    /**
     * Reads the selected parameters again when it runs, so it uses whatever is selected at that
     * moment rather than at the time of the add call.
     */
    private fun createNewOperationLog(diameter: Int) = viewModelScope.launch {
        val varietyId = uiStateSelectedParameters.value.varietyId
        val length = uiStateSelectedParameters.value.length.toFloatOrNull() ?: 0f
        timberRepository.createLogOperation(
            operationType = uiStateSelectedParameters.value.operationType,
            length = length,
            diameter = diameter,
            varietyId = varietyId,
            quantity = 1
        )
    }


    /**
     * The order matters: pending updates for this operation type are marked first, then the
     * returned sync job, if there is one, is joined. Loading is cleared and the close flag is set
     * only after that.
     */
    fun onSaveClicked() {
        viewModelScope.launch {
            _isLoading.value = true
            timberRepository.markUpdatesPendingCreate(_uiStateSelectedParameters.value.operationType)
            timberRepository.syncDirtyLogs()?.join()
            _isLoading.value = false
            _shouldClose.value = true
        }
    }

    /**
     * Pending updates for this operation type are dropped before the close flag is set.
     */
    fun onCancel() {
        viewModelScope.launch {
            timberRepository.discardPendingUpdates(_uiStateSelectedParameters.value.operationType)
            _shouldClose.value = true
        }
    }

}
