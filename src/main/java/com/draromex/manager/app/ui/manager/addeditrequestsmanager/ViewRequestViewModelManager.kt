/*
 * Shows one request together with its lumber lines. The request id comes from the navigation route
 * in init. It loads the request header once into uiState and streams the lumber lines through
 * requestIdFlow into _requestLumbersAsync. Each emitted lumber is checked against warehouse stock,
 * and the lines are then summed into uiStateLumbers. Four lookup streams fill the pair lists and
 * rebuild the title-to-id maps that the getTitle/getValue functions read. Until a lookup stream
 * first emits, its maps are empty and its getters return null.
 */
package com.draromex.manager.app.ui.manager.addeditrequestsmanager

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.torbero.manager.app.data.entities.RequestLumber
import com.torbero.manager.app.data.repository.AuthRepository
import com.torbero.manager.app.data.repository.LookupRepository
import com.torbero.manager.app.data.repository.RequestLumberRepository
import com.torbero.manager.app.data.repository.RequestRepository
import com.torbero.manager.app.data.repository.WarehouseRepository
import com.torbero.manager.app.data.userdata.AuthPreferences
import com.torbero.manager.app.util.Async
import com.torbero.manager.app.util.whileUiSubscribed
import com.draromex.manager.app.R
import com.draromex.manager.app.ui.RequestViewManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt supplies every constructor dependency. savedStateHandle carries the route arguments that
 * init reads to get the request id.
 */
@HiltViewModel
class ViewRequestViewModelManager @Inject constructor(
    private val requestRepository: RequestRepository,
    internal val requestLumberRepository: RequestLumberRepository,
    private val warehouseRepository: WarehouseRepository,
    private val lookupRepo: LookupRepository,
    private val savedStateHandle: SavedStateHandle,
    private val prefs: AuthPreferences,
    private val authRepo: AuthRepository
) : ViewModel() {

    private var createRequestJob: Job? = null
    private val _requestCreated = MutableStateFlow<Boolean>(false)
    val requestCreated: StateFlow<Boolean> = _requestCreated
    private val _requestToAddLumber = MutableStateFlow<Boolean>(false)
    val requestToAddLumber: StateFlow<Boolean> = _requestToAddLumber
    /**
     * Exposes the preferences flow as is, with no mapping.
     */
    val userName: StateFlow<String?> = prefs.userName
    /**
     * Holds a string resource id rather than text. It is set when the lumber stream fails, cleared
     * by snackbarMessageShown, and read by uiStateLumbers.
     */
    private val _userMessage = MutableStateFlow<Int?>(null)
    /**
     * True only while refreshCarriers is running. uiStateLumbers reads it only in its Success
     * branch.
     */
    private val _isLoading = MutableStateFlow(false)

    private val _uiState = MutableStateFlow(ViewRequestUiStateManager())
    val uiState: StateFlow<ViewRequestUiStateManager> = _uiState.asStateFlow()
    /**
     * Drives _requestLumbersAsync through flatMapLatest, so writing a new id cancels the previous
     * lumber stream and starts one for the new id.
     */
    private val requestIdFlow = MutableStateFlow("")

    // --- ЛОКАЛЬНЫЕ КАРТЫ ДЛЯ СПРАВОЧНИКОВ ---
    internal val _varietyPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    /**
     * Each pair is (id, title), in the order the lookup repository emits them.
     */
    val varietyPairs: StateFlow<List<Pair<String, String>>> = _varietyPairs
    internal val _breedPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val breedPairs: StateFlow<List<Pair<String, String>>> = _breedPairs
    internal val _agentPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val agentPairs: StateFlow<List<Pair<String, String>>> = _agentPairs
    internal val _masterPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val masterPairs: StateFlow<List<Pair<String, String>>> = _masterPairs

    /**
     * Each "Map" is keyed by title and returns an id, and each "ReverseMap" is keyed by id and
     * returns a title. If two pairs share a title, the later pair wins: for
     * [("1","Oak"),("2","Oak")], masterMap["Oak"] is "2", while masterReverseMap holds both ids.
     */
    private val masterMap = mutableMapOf<String, String>()
    private val masterReverseMap = mutableMapOf<String, String>()
    private val varietyMap = mutableMapOf<String, String>()
    private val varietyReverseMap = mutableMapOf<String, String>()
    private val breedMap = mutableMapOf<String, String>()
    private val breedReverseMap = mutableMapOf<String, String>()
    private val agentMap = mutableMapOf<String, String>()
    private val agentReverseMap = mutableMapOf<String, String>()

    init {
        // Подписываемся на обновления справочников
        observeAndBuild()

        viewModelScope.launch {
            // requestIdFlow is written first so the lumber stream starts for this id. The id is
            // then copied into uiState, and the header load runs last.
            val requestId = savedStateHandle.toRoute<RequestViewManager>().requestId
            requestIdFlow.value = requestId // <<< ВАЖНО: Обновляем StateFlow
            updateRequestId(requestId)
            loadRequest(requestId)
        }
    }

    /**
     * Titles keep the pair order and any duplicates, unlike the maps.
     */
    fun getMasterTitles(): List<String> = _masterPairs.value.map { it.second }
    fun getVarietyTitles(): List<String> = _varietyPairs.value.map { it.second }
    fun getBreedTitles(): List<String> = _breedPairs.value.map { it.second }
    fun getAgentTitles(): List<String> = _agentPairs.value.map { it.second }

    /**
     * Rebuilds all eight maps from the current pair lists, even when only one list changed. The
     * clear-then-fill order drops entries that are no longer in a list.
     */
    internal fun rebuildMaps() {
        // Мастер
        masterMap.clear()
        masterReverseMap.clear()
        _masterPairs.value.forEach { (id, title) ->
            masterMap[title] = id
            masterReverseMap[id] = title
        }

        // Сорт
        varietyMap.clear()
        varietyReverseMap.clear()
        _varietyPairs.value.forEach { (id, title) ->
            varietyMap[title] = id
            varietyReverseMap[id] = title
        }

        // Порода
        breedMap.clear()
        breedReverseMap.clear()
        _breedPairs.value.forEach { (id, title) ->
            breedMap[title] = id
            breedReverseMap[id] = title
        }

        // Агент
        agentMap.clear()
        agentReverseMap.clear()
        _agentPairs.value.forEach { (id, title) ->
            agentMap[title] = id
            agentReverseMap[id] = title
        }
    }

    /**
     * Starts one collector per lookup. Each collector stores its list and then rebuilds the maps,
     * so every map reflects the latest emission of its list.
     */
    private fun observeAndBuild() {
        viewModelScope.launch {
            lookupRepo.observeMasterPairs().collect { pairs ->
                _masterPairs.value = pairs
                rebuildMaps()
            }
        }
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

        viewModelScope.launch {
            lookupRepo.observeAgentPairs().collect { pairs ->
                _agentPairs.value = pairs
                rebuildMaps()
            }
        }
    }

    /**
     * These getters return null for an unknown id or title, including before the matching lookup
     * has emitted.
     */
    fun getTitleByValueMasterId(id: String) = masterReverseMap[id]
    fun getValueIdByTitleMaster(title: String) = masterMap[title]

    fun getTitleByValueVariety(id: String) = varietyReverseMap[id]
    fun getValueByTitleVariety(title: String) = varietyMap[title]

    fun getTitleByValueBreed(id: String) = breedReverseMap[id]
    fun getValueByTitleBreed(title: String) = breedMap[title]

    fun getTitleByValueAgent(id: String) = agentReverseMap[id]
    fun getValueAgentByTitle(title: String) = agentMap[title]


    /**
     * Each emission first waits for the warehouse check, which sets isInWarehouse on the same
     * lumber objects, and is then wrapped in Success. Upstream stays active for 5 seconds after
     * the last subscriber leaves.
     */
    val _requestLumbersAsync: StateFlow<Async<List<RequestLumber>>> =
        requestIdFlow
            .flatMapLatest { requestId ->
                requestLumberRepository.getRequestLumbersStream(requestId)
                    .onEach { lumbers ->
                        updateWarehouseStatus(lumbers)
                    }
                    .map<List<RequestLumber>, Async<List<RequestLumber>>> { Async.Success(it) }
                    .catch {
                        // Writing _userMessage lets uiStateLumbers carry the message. After catch
                        // emits Error, that inner stream ends, and nothing new is collected until
                        // requestIdFlow changes.
                        _userMessage.value = R.string.loading_timber_error
                        emit(Async.Error(R.string.loading_timber_error))
                    }
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = Async.Loading
            )

    /**
     * Runs one async check per lumber and waits for all of them inside coroutineScope. A failure
     * in any check cancels the rest and reaches the catch in _requestLumbersAsync. The returned
     * list is the same instance that was passed in, now updated in place.
     */
    internal suspend fun updateWarehouseStatus(lumbers: List<RequestLumber>): List<RequestLumber> {
        coroutineScope {
            lumbers.map { lumber ->
                async {
                    setIsInWarehouse(lumber)
                }
            }.awaitAll()
        }
        return lumbers
    }

    /**
     * Looks up stock by breed, variety and all three dimensions. The lumber counts as in the
     * warehouse only when a match exists and its number covers the requested number. For example,
     * with 10 requested, stock of 8 gives false, stock of 10 gives true, and no match gives false.
     */
    suspend fun setIsInWarehouse(lumber: RequestLumber) {
        val varietyId = lumber.varietyId
        val breedId = lumber.breedId
        val height = lumber.height
        val width = lumber.width
        val length = lumber.length
        val lumberInStock =
            warehouseRepository.findWarehouseLumberByDimensions(
                breedId = breedId,
                varietyId = varietyId,
                height = height,
                width = width,
                length = length
            )
        lumber.isInWarehouse = lumberInStock != null && lumberInStock.number >= lumber.number
    }

    /**
     * The Loading branch ignores _isLoading and _userMessage, and the Error branch ignores _isLoading.
     * Only Success carries both through.
     */
    val uiStateLumbers: StateFlow<AddLumbersRequestUiStateManager> = run {
        // Recomputes whenever the loading flag, the message or the lumber list changes. All three
        // are StateFlows, so the first value arrives without waiting.
        combine(
            _isLoading,
            _userMessage,
            _requestLumbersAsync
        ) { isLoading, userMessage, asyncRequestLumbers ->
            when (asyncRequestLumbers) {
                Async.Loading -> AddLumbersRequestUiStateManager(isLoading = true)
                is Async.Error -> AddLumbersRequestUiStateManager(userMessage = userMessage)
                is Async.Success -> AddLumbersRequestUiStateManager(
                    items = asyncRequestLumbers.data,
                    isLoading = isLoading,
                    userMessage = userMessage,
                    contentPrice = sumTotalPrice(asyncRequestLumbers.data),
                    contentVolume = sumTotalVolume(asyncRequestLumbers.data)
                )
            }
        }
    }.stateIn(
        scope = viewModelScope,
        started = whileUiSubscribed,
        initialValue = AddLumbersRequestUiStateManager(isLoading = true)
    )

    /**
     * Changes only uiState.requestId. It does not touch requestIdFlow, so the lumber stream keeps
     * its current id.
     */
    fun updateRequestId(requestId: String) {
        _uiState.update { it.copy(requestId = requestId) }
    }

    /**
     * The flag is set before launching so observers see loading at once. It is cleared only after
     * refreshCarriers returns.
     */
    fun refreshCarriers() {
        _isLoading.value = true
        viewModelScope.launch {
            lookupRepo.refreshCarriers()
            _isLoading.value = false
        }
    }


    /**
     * Clears both places a message can live, so neither uiState nor uiStateLumbers shows the
     * message again.
     */
    fun snackbarMessageShown() {
        _uiState.update { it.copy(userMessage = null) }
        _userMessage.value = null
    }

    /**
     * Returns null if any line lacks a price, instead of a partial total. An empty list gives 0.0.
     * Each line adds number × price × length × height × width / 1,000,000, so 2 pieces at price
     * 100 sized 6000×100×50 add 2 × 100 × 30 = 6000.
     */
    private fun sumTotalPrice(lumbers: List<RequestLumber>): Double? {
        if (lumbers.any { it.pricePerUnit == null }) return null
        return lumbers.sumOf {
            (it.number * (it.pricePerUnit!!) * (it.length * it.height * it.width) / (1_000f * 1_000f)).toDouble()
        }
    }

    /**
     * Uses the same product as the price without the price factor, so the lumber above gives 2 ×
     * 30 = 60. An empty list gives 0.0.
     */
    private fun sumTotalVolume(lumbers: List<RequestLumber>): Double {
        return lumbers.sumOf {
            (it.number * it.height * it.length * it.width / (1_000f * 1_000f)).toDouble()
        }
    }

    fun logout() {
        authRepo.logout()
    }

    /**
     * Reads the request once and does not observe it, so later changes to the stored request do
     * not reach uiState. contentPrice stays null when the request has none.
     */
    private fun loadRequest(requestId: String) {
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val request = requestRepository.getRequest(requestId)
            if (request != null) {
                _uiState.update {
                    it.copy(
                        userId = request.userId,
                        agentId = request.agentId,
                        notes = request.notes,
                        contentPrice = request.contentPrice?.toDouble(),
                        contentVolume = request.contentVolume.toDouble(),
                        syncStatus = request.syncStatus,
                        date = request.date,
                        dateOfShipment = request.dateOfShipment,
                        isLoading = false,
                        version = request.version,
                        existsESD = request.existsESD,
                        recipientId = request.receiptId
                    )
                }
            } else {
                // When the request is missing, only the loading flag is cleared. Every other field
                // keeps its previous value.
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * Sets requestToAddLumber back to false, its starting value.
     */
    fun isMovedToAddLumber() {
        _requestToAddLumber.value = false
    }
}
