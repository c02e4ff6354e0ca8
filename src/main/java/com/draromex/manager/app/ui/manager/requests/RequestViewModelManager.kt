/*
 * Backs the request list screen. It merges the repository's request stream with a sort type kept
 * in SavedStateHandle, and turns loading and error flags into one uiState. Lookup flows for
 * varieties, breeds and agents are mirrored into StateFlows and into id↔title maps, which are
 * rebuilt on every change. On creation it starts a sync if none ran within five seconds. Saving a
 * request is sent to a background worker, and its progress is copied into workInfo. execute runs
 * the lumber steps for a request inside one database transaction.
 */
package com.draromex.manager.app.ui.manager.requests

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.torbero.manager.app.data.entities.Request
import com.torbero.manager.app.data.repository.AuthRepository
import com.torbero.manager.app.data.repository.LookupRepository
import com.torbero.manager.app.data.repository.RequestLumberRepository
import com.torbero.manager.app.data.repository.RequestRepository
import com.torbero.manager.app.data.repository.SaleLumberRepository
import com.torbero.manager.app.data.repository.SaleRepository
import com.torbero.manager.app.data.repository.WarehouseRepository
import com.torbero.manager.app.data.source.local.ForAcDatabase
import com.torbero.manager.app.data.userdata.AuthPreferences
import com.torbero.manager.app.sync.SyncWorker
import com.torbero.manager.app.util.Async
import com.torbero.manager.app.util.whileUiSubscribed
import com.draromex.manager.app.R

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.time.LocalDate

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class RequestViewModelManager @Inject constructor(
        internal val requestRepository: RequestRepository,
        internal val requestLumberRepository: RequestLumberRepository,
        internal val warehouseRepository: WarehouseRepository,
        internal val saleRepository: SaleRepository,
        internal val saleLumberRepository: SaleLumberRepository,
        private val savedStateHandle: SavedStateHandle,
        private val lookupRepo: LookupRepository,
        internal val authPrefs: AuthPreferences,
        private val authRepo: AuthRepository,
        private val db: ForAcDatabase,
        @ApplicationContext private val context: Context
) : ViewModel() {
    val userName: StateFlow<String?> = authPrefs.userName
    /**
     * True whenever any password is stored, whatever its value.
     */
    fun hasPassword(): Boolean = authPrefs.password != null

    /**
     * Plain equality against the stored value; with no stored password the result is false for
     * every input, including an empty string.
     */
    fun checkPassword(inputPassword: String): Boolean {
        val storedPassword = authPrefs.password
        return storedPassword != null && storedPassword == inputPassword
    }

    fun logout() {
        authRepo.logout()
    }

    /**
     * Only updateSorting writes this flow, and each write replaces the first two constructor
     * values of the state.
     */
    private val _uiStateSelectedParameters = MutableStateFlow(RequestSelectedDataUiStateManager())
    val uiStateSelectedParameters: StateFlow<RequestSelectedDataUiStateManager> = _uiStateSelectedParameters.asStateFlow()

    internal val _workInfo = MutableStateFlow<WorkInfo?>(null)
    val workInfo: StateFlow<WorkInfo?> = _workInfo

    /**
     * Starts at DATE_SHIPMENT_DESC until setSorting writes the same key, which must match this
     * literal exactly. Because it lives in SavedStateHandle, the choice survives recreation of the
     * ViewModel.
     */
    private val _savedSortType: StateFlow<RequestSortType> =
            savedStateHandle.getStateFlow("Request_FILTER_SAVED_STATE_KEY", RequestSortType.DATE_SHIPMENT_DESC)


    /**
     * Each pair is (id, title): rebuildMaps and the title getters read the first element as the id
     * and the second as the display text.
     */
    internal val _varietyPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val varietyPairs: StateFlow<List<Pair<String, String>>> = _varietyPairs
    internal val _breedPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val breedPairs: StateFlow<List<Pair<String, String>>> = _breedPairs
    internal val _agentPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val agentPairs: StateFlow<List<Pair<String, String>>> = _agentPairs

    private var syncJob: Job? = null

    /**
     * Title→id maps; the matching Reverse maps hold id→title. All six are filled only by
     * rebuildMaps, so they are empty until the lookup flows first emit.
     */
    private val varietyMap = mutableMapOf<String, String>()
    private val varietyReverseMap = mutableMapOf<String, String>()
    private val breedMap = mutableMapOf<String, String>()
    private val breedReverseMap = mutableMapOf<String, String>()
    private val agentMap = mutableMapOf<String, String>()
    private val agentReverseMap = mutableMapOf<String, String>()

    /**
     * observeAndBuild must start before any lookup getter is useful; scheduleDelayedSync runs on
     * its own coroutine alongside it.
     */
    init {
        observeAndBuild()
        scheduleDelayedSync()
    }

    /**
     * A data class, so distinctUntilChanged below compares the three lists by content, not by
     * reference.
     */
    internal data class CombinedLookupData(
            val variety: List<Pair<String, String>>,
            val breed: List<Pair<String, String>>,
            val agent: List<Pair<String, String>>
    )

    /**
     * combine emits only after all three lookup flows have produced a value. The pair flows are
     * written before rebuildMaps, so the maps are built from the values just received.
     */
    private fun observeAndBuild() {
        viewModelScope.launch {
            combine(
                    lookupRepo.observeVarietyPairs().distinctUntilChanged(),
                    lookupRepo.observeBreedPairs().distinctUntilChanged(),
                    lookupRepo.observeAgentPairs().distinctUntilChanged()
            ) { variety, breed, agent ->
                CombinedLookupData(variety, breed, agent)
            }
                    .distinctUntilChanged()
                    .collect { combined ->
                        _varietyPairs.value = combined.variety
                        _breedPairs.value = combined.breed
                        _agentPairs.value = combined.agent
                        rebuildMaps()
                    }
        }
    }

    /**
     * Example: if the recorded time is T, a check at T+3000 ms skips the sync and one at T+6000 ms
     * runs it. With no recorded time the default 0 makes the difference larger than 5000, so the
     * first run always syncs.
     */
    private fun scheduleDelayedSync() {
        syncJob?.cancel() // Отменяем предыдущую задачу, если она еще не выполнилась
        syncJob = viewModelScope.launch {
            val lastSync = getLastSyncTime()

            if (System.currentTimeMillis() - lastSync > 5000) {
                performSync()
            }
        }
    }

    // Выполняем синхронизацию
    private suspend fun performSync() {
        // The timestamp is stored before startSync, so a sync that throws still counts as recent
        // for the next five-second check. Exceptions are logged and not rethrown, so a failed sync
        // does not cancel the coroutine.
        try {
            // Записываем время синхронизации в SavedStateHandle
            savedStateHandle[LAST_SYNC_TIME_KEY] = System.currentTimeMillis()
            requestRepository.startSync()
            saleRepository.startSync()
        } catch (e: Exception) {
            Timber.e(e, "Sync failed")
        }
    }

    // Получаем время синхронизации
    private fun getLastSyncTime(): Long {
        return savedStateHandle.get<Long>(LAST_SYNC_TIME_KEY) ?: 0L
    }

    /**
     * Cancels a sync that is still pending when the ViewModel is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        syncJob?.cancel()
    }

    companion object {
        private const val VALUE_SORT = "VALUE_SORT"
        const val TITLE_SORT = "TITLE_SORT"
        /**
         * Each entry maps a Russian display title to its sort type. The three lookups below search
         * this list in order, so titles and sort types must stay unique.
         */
        val dateCases: List<Map<String, Any>> = mutableListOf(
                mapOf(TITLE_SORT to "Убывание по дате создания", VALUE_SORT to RequestSortType.DATE_DESC),
                mapOf(TITLE_SORT to "Возрастание по дате создания", VALUE_SORT to RequestSortType.DATE_ASC),
                mapOf(
                        TITLE_SORT to "Убывание по дате отгрузки",
                        VALUE_SORT to RequestSortType.DATE_SHIPMENT_DESC
                ),
                mapOf(
                        TITLE_SORT to "Возрастание по дате отгрузки",
                        VALUE_SORT to RequestSortType.DATE_SHIPMENT_ASC
                )
        )

        fun getTitleByValueSort(requestSortType: RequestSortType): String? {
            // Returns null when no entry holds the given sort type.
            return dateCases.find { it[VALUE_SORT] == requestSortType }?.get(TITLE_SORT) as? String
        }

        fun getTitleSortList(): List<String> {
            return dateCases.map { it[TITLE_SORT] as String }
        }

        /**
         * Matches the title exactly, case included; any other string gives null.
         */
        fun getValueSortByTitle(title: String): RequestSortType? {
            return dateCases.find { it[TITLE_SORT] == title }?.get(VALUE_SORT) as? RequestSortType
        }
        private const val LAST_SYNC_TIME_KEY = "lastSyncTimeKey"
    }

    /**
     * Reads the current snapshot only, so it returns an empty list before the first lookup
     * emission.
     */
    fun getVarietyTitles(): List<String> {
        return _varietyPairs.value.map { it.second }
    }

    fun getBreedTitles(): List<String> {
        return _breedPairs.value.map { it.second }
    }

    fun getAgentTitles(): List<String> {
        return _agentPairs.value.map { it.second }
    }

    /**
     * For duplicate titles the later pair wins in the title→id map. Example: pairs (1,"Oak") and
     * (2,"Oak") give "Oak"→2, while the reverse map keeps both ids.
     */
    internal fun rebuildMaps() {
        varietyMap.apply {
            clear()
            _varietyPairs.value.forEach { (k, v) -> this[v] = k}
        }
        varietyReverseMap.apply {
            clear()
            _varietyPairs.value.forEach { (k, v) ->  this[k] = v }
        }
        breedMap.apply {
            clear()
            _breedPairs.value.forEach { (k, v) -> this[v] = k }
        }
        breedReverseMap.apply {
            clear()
            _breedPairs.value.forEach { (k, v) ->  this[k] = v }
        }
        agentMap.apply {
            clear()
            _agentPairs.value.forEach { (k, v) -> this[v] = k }
        }
        agentReverseMap.apply {
            clear()
            _agentPairs.value.forEach { (k, v) ->  this[k] = v }
        }
    }

    fun getTitleByValueVariety(id: String): String? = varietyReverseMap[id]
    fun getValueByTitleVariety(title: String): String? = varietyMap[title]
    fun getTitleByValueBreed(id: String): String? = breedReverseMap[id]
    fun getValueByTitleBreed(title: String): String? = breedMap[title]
    fun getTitleByValueAgent(id: String): String? = agentReverseMap[id]
    fun getValueAgentByTitle(title: String): String? = agentMap[title]


    /**
     * This is the write that changes the sort order: _savedSortType emits, and both the list and
     * the sort UI info are recomputed.
     */
    fun setSorting(requestType: RequestSortType) {
        savedStateHandle["Request_FILTER_SAVED_STATE_KEY"] = requestType
    }

    /**
     * Every branch keeps the state's other fields and replaces its first two values with the new
     * type and today's date. updateSorting does not touch the saved sort key.
     */
    fun updateSorting(newSortingType: RequestSortType) {
        _uiStateSelectedParameters.update {
            when (newSortingType) {
                RequestSortType.DATE_SHIPMENT_DESC -> {
                    it.copy(
                            newSortingType,
                            LocalDate.now(),
                    )
                }

                RequestSortType.DATE_SHIPMENT_ASC -> {
                    it.copy(
                            newSortingType,
                            LocalDate.now(),
                    )
                }

                RequestSortType.DATE_DESC -> {
                    it.copy(
                            newSortingType,
                            LocalDate.now(),
                    )
                }

                RequestSortType.DATE_ASC -> {
                    it.copy(
                            newSortingType,
                            LocalDate.now(),
                    )
                }
            }
        }
    }


    /**
     * Emits only when the sort type maps to different UI info.
     */
    private val _sortUiInfo = _savedSortType
        .map { getSortUiInfo(it) }
        .distinctUntilChanged()

    /**
     * Holds a string resource id. snackbarMessageShown resets it to null, so the same message can
     * be shown again later, since a StateFlow skips repeated equal values.
     */
    internal val _userMessage: MutableStateFlow<Int?> = MutableStateFlow(null)

    private val _isLoading = MutableStateFlow(false)

    /**
     * The list is re-sorted whenever either the request stream or the saved sort type emits. catch
     * is placed after map, so an error from the repository or from sorting becomes a single Error
     * value, and this flow then completes.
     */
    private val _sortedRequestAsync = combine(
        requestRepository.getRequestsStream(),
        _savedSortType
    ) { requests, sortType ->
        sortRequest(requests, sortType)
    }
        .map { Async.Success(it) }
        .catch<Async<List<Request>>> {
            emit(Async.Error(R.string.loading_request_error))
        }

    /**
     * Holds isLoading=true until the first combined value arrives. The Error and Loading branches
     * build a state that drops sortUiInfo, isLoading and userMessage.
     */
    val uiState: StateFlow<RequestUiStateManager> = combine(
        _sortUiInfo,
        _isLoading,
        _userMessage,
        _sortedRequestAsync
    ) { sortUiInfo, isLoading, userMessage, sortedRequestsAsync ->
        when (sortedRequestsAsync) {
            Async.Loading -> {
                RequestUiStateManager(isLoading = true)
            }

            is Async.Error -> {
                RequestUiStateManager(userMessage = sortedRequestsAsync.errorMessage)
            }

            is Async.Success -> {
                RequestUiStateManager(
                    items = sortedRequestsAsync.data,
                    sortingUiInfo = sortUiInfo,
                    isLoading = isLoading,
                    userMessage = userMessage
                )
            }
        }
    }
        .stateIn(
            scope = viewModelScope,
            started = whileUiSubscribed,
            initialValue = RequestUiStateManager(isLoading = true)
        )

    fun snackbarMessageShown() {
        _userMessage.value = null
    }

    /**
     * Each call enqueues a new one-time SyncWorker job with its own id. TASK_TYPE, REQUEST_ID and
     * CAR_NUMBER are the input keys the worker receives.
     */
    fun onRequestSave(requestId: String, carNumber: String) {
        val saleRequest = OneTimeWorkRequestBuilder<SyncWorker>()
            .setInputData(
                workDataOf(
                    "TASK_TYPE" to "PROCESS_REQUEST",
                    "REQUEST_ID" to requestId,
                    "CAR_NUMBER" to carNumber
                )
            )
            .build()
        // The application context is used, so the WorkManager instance is not tied to any
        // activity.
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(saleRequest)
        viewModelScope.launch {
            // Mirrors each state; the screen clears it once it has shown the result message.
            workManager.getWorkInfoByIdFlow(saleRequest.id)
                .collect(WorkInfoCollector(this@RequestViewModelManager))
        }
    }

    fun setWorkInfoToNull() {
        _workInfo.value = null
    }

    fun onRequestDelete(requestId: String) {
        viewModelScope.launch {
            requestRepository.deleteRequest(requestId)
        }
    }

    /**
     * Same effect as onRequestDelete, but it returns the Job so the caller can wait for the delete
     * or cancel it.
     */
    fun deleteRequest(Request: Request) = viewModelScope.launch {
        requestRepository.deleteRequest(Request.id)
    }

    private fun showSnackbarMessage(messageResId: Int) {
        _userMessage.value = messageResId
    }

    /**
     * The request refresh runs first and the sale refresh second. The loading flag is cleared only
     * after both calls return.
     */
    fun refresh() {
        _isLoading.value = true
        viewModelScope.launch {
            requestRepository.refresh()
            saleRepository.refresh()
            _isLoading.value = false
        }
    }

    /**
     * sortedBy and sortedByDescending are stable, so requests with equal dates keep the order the
     * repository gave them.
     */
    private fun sortRequest(
        requests: List<Request>,
        sortingType: RequestSortType
    ): List<Request> {
        return when (sortingType) {
            RequestSortType.DATE_DESC -> requests.sortedByDescending { it.date }
            RequestSortType.DATE_SHIPMENT_DESC -> requests.sortedByDescending { it.dateOfShipment }
            RequestSortType.DATE_SHIPMENT_ASC -> requests.sortedBy { it.dateOfShipment }
            RequestSortType.DATE_ASC -> requests.sortedBy { it.date }
        }
    }

    /**
     * Maps each sort type to its label, empty-list text and icon resources for the sorting UI.
     */
    internal fun getSortUiInfo(requestType: RequestSortType): SortingUiInfo = when (requestType) {
        RequestSortType.DATE_SHIPMENT_DESC -> {
            SortingUiInfo(
                R.string.label_today,
                R.string.no_requests,
                R.drawable.app_icon_2
            )
        }

        RequestSortType.DATE_SHIPMENT_ASC -> {
            SortingUiInfo(
                R.string.label_yesterday,
                R.string.no_requests,
                R.drawable.app_icon_2
            )
        }

        RequestSortType.DATE_DESC -> {
            SortingUiInfo(
                R.string.label_yesterday,
                R.string.no_requests,
                R.drawable.app_icon_2
            )
        }

        RequestSortType.DATE_ASC -> {
            SortingUiInfo(
                R.string.label_yesterday,
                R.string.no_requests,
                R.drawable.app_icon_2
            )
        }
    }

    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun execute(
        requestId: String,
        carNumber: String
    ) {
        // When the request is missing, the error message is set first through also, and then the
        // exception is thrown to the caller.
        val request = requestRepository.getRequest(requestId)
            ?: throw IllegalStateException("Request not found: $requestId").also {
                _userMessage.value = R.string.loading_request_error
            }

        // With no lumbers it only sets a message and returns, so no transaction is opened.
        val lumbers = requestLumberRepository.getRequestLumbers(requestId)
        if (lumbers.isEmpty()) {
            _userMessage.value = R.string.empty_lumber_message
            return
        }
        // Wrapping the work in withTransaction means all database writes made by
        // executeRequestLumbers commit together, or roll back together if it throws.
        db.withTransaction {
            executeRequestLumbers(lumbers, this@RequestViewModelManager, carNumber, request)
        }
    }
}
