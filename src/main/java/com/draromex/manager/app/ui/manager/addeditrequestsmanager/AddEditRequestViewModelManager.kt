/*
 * Drives the add/edit request form. At start it reads an optional request id from the navigation
 * route: with an id it loads that request into _uiState, and without one it marks the form as new
 * and fills in a default user and the first agent. A second pipeline turns requestIdFlow and a
 * reload counter into a live lumber list, marks each item's warehouse availability, and folds the
 * list into totals in uiStateLumbers. Four lookup streams fill title/id pair lists and two-way
 * maps that translate picker titles. A new request is written to the repository only when the user
 * first heads to add lumber; leaving the screen either updates an existing request or deletes one
 * created during this session.
 */
package com.draromex.manager.app.ui.manager.addeditrequestsmanager

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.torbero.manager.app.data.entities.RequestLumber
import com.torbero.manager.app.data.entities.WarehouseLumber
import com.torbero.manager.app.data.repository.AuthRepository
import com.torbero.manager.app.data.repository.LookupRepository
import com.torbero.manager.app.data.repository.RequestLumberRepository
import com.torbero.manager.app.data.repository.RequestRepository
import com.torbero.manager.app.data.repository.WarehouseRepository
import com.torbero.manager.app.data.userdata.AuthPreferences
import com.torbero.manager.app.util.Async
import com.torbero.manager.app.util.whileUiSubscribed
import com.draromex.manager.app.R
import com.draromex.manager.app.ui.RequestAddEditManager
import java.time.LocalDate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Form fields live in the immutable AddRequestUiStateManager held by _uiState and are changed only
 * through copy-based update calls. The lumber list and its totals are kept in a separate state
 * object.
 */
@HiltViewModel
class AddEditRequestViewModelManager @Inject constructor(
    private val requestRepository: RequestRepository,
    internal val requestLumberRepository: RequestLumberRepository,
    private val warehouseRepository: WarehouseRepository,
    private val lookupRepo: LookupRepository,
    private val savedStateHandle: SavedStateHandle,
    private val prefs: AuthPreferences,
    private val authRepo: AuthRepository,
) : ViewModel() {


    /**
     * Exposed straight from preferences with no local copy.
     */
    val userName: StateFlow<String?> = prefs.userName


    /**
     * Kept so that deleteIfNewRequest can join the creation before deciding what to do. Each
     * launch overwrites the previous reference.
     */
    private var createRequestJob: Job? = null
    /**
     * Holds only the most recently launched update, which deleteIfNewRequest waits on.
     */
    private var updateRequestJob: Job? = null
    /**
     * Becomes true once a request exists for this screen. It is set by init in edit mode, and by
     * createNewRequestIfNeeded before its repository call returns, so a second tap cannot create a
     * duplicate.
     */
    private val _requestCreated = MutableStateFlow(false)
    val requestCreated: StateFlow<Boolean> = _requestCreated

    /**
     * One-shot navigation signal: true when the add-lumber screen may open, reset by
     * isMovedToAddLumber.
     */
    private val _requestToAddLumber = MutableStateFlow(false)
    val requestToAddLumber: StateFlow<Boolean> = _requestToAddLumber


    private val _userMessage: MutableStateFlow<Int?> = MutableStateFlow(null)
    /**
     * Only refreshCarriers toggles this flag, and it reaches the UI through uiStateLumbers.
     */
    private val _isLoading = MutableStateFlow(false)

    // ‚îÄ‚îÄ‚îÄ UiState –¥–ª—è –≤–µ—Ä—Å—Ç–∫–∏ ‚îÄ‚îÄ‚îÄ
    private val _uiState = MutableStateFlow(
        AddRequestUiStateManager()
    )
    val uiState: StateFlow<AddRequestUiStateManager> = _uiState.asStateFlow()


    // üîπ Flow, –ø–æ –∫–æ—Ç–æ—Ä–æ–º—É –º—ã –º–æ–∂–µ–º –ø—Ä–æ–±—Ä–æ—Å–∏—Ç—å requestId —Å—é–¥–∞
    private val requestIdFlow = MutableStateFlow("")
    /**
     * The counter's value is ignored. Each increment makes combine emit again, and flatMapLatest
     * then resubscribes to the lumber stream for the same id.
     */
    private val reloadLumbers = MutableStateFlow(0)

    // üëâ –§–ª–æ—É, –∫–æ—Ç–æ—Ä—ã–π —Å–ª—É—à–∞–µ—Ç UI
    @OptIn(ExperimentalCoroutinesApi::class)
    val _requestLumbersAsync: StateFlow<Async<List<RequestLumber>>> =
        combine(requestIdFlow, reloadLumbers) { requestId, _ -> requestId }
            .flatMapLatest { requestId ->
                requestLumberRepository
                    .getRequestLumbersStream(requestId)
                    .map { lumbers -> Async.Success(updateWarehouseStatus(lumbers)) }
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), Async.Loading)


    fun logout() {
        authRepo.logout()
    }


    /**
     * Loading yields a loading-only state, and Error yields only the message. Success carries the
     * items plus price and volume totals. saveRequest and updateRequest read the cached value of
     * this flow, so their totals are only as fresh as the last emission made while it was
     * collected.
     */
    val uiStateLumbers: StateFlow<AddLumbersRequestUiStateManager> =
        combine(
            _isLoading,
            _userMessage,
            _requestLumbersAsync
        ) { isLoading, userMessage, requestAsync ->

            when (requestAsync) {
                is Async.Loading -> {
                    AddLumbersRequestUiStateManager(
                        isLoading = true
                    )
                }

                is Async.Error -> {
                    AddLumbersRequestUiStateManager(
                        userMessage = requestAsync.errorMessage
                    )
                }

                is Async.Success -> {
                    val lumbers = requestAsync.data

                    AddLumbersRequestUiStateManager(
                        items = lumbers,
                        isLoading = isLoading,
                        userMessage = userMessage,
                        contentPrice = sumTotalPrice(lumbers),
                        contentVolume = sumTotalVolume(lumbers),
                    )
                }
            }
        }.stateIn(
            scope = viewModelScope,
            started = whileUiSubscribed,
            initialValue = AddLumbersRequestUiStateManager(isLoading = true)
        )

    /**
     * Rebuilt from the current pair list on every read; the title is the second element of each
     * pair.
     */
    val masterTitles: List<String>
        get() = masterPairs.value.map { it.second }

    val varietyTitles: List<String>
        get() = varietyPairs.value.map { it.second }

    val breedTitles: List<String>
        get() = breedPairs.value.map { it.second }

    val agentTitles: List<String>
        get() = agentPairs.value.map { it.second }

    /**
     * Each pair is (id, title), as rebuildMaps shows by keying the forward map on second and
     * storing first.
     */
    internal val _masterPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val masterPairs: StateFlow<List<Pair<String, String>>> = _masterPairs

    internal val _varietyPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val varietyPairs: StateFlow<List<Pair<String, String>>> = _varietyPairs

    internal val _breedPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val breedPairs: StateFlow<List<Pair<String, String>>> = _breedPairs

    internal val _agentPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val agentPairs: StateFlow<List<Pair<String, String>>> = _agentPairs

    // HashMap –¥–ª—è title -> id –ø–æ–∏—Å–∫–∞ (—Ä–µ–∞–∫—Ç–∏–≤–Ω–æ –≤–Ω—É—Ç—Ä–∏ VM)
    private val masterMap = mutableMapOf<String, String>()
    /**
     * Forward maps go from title to id and reverse maps from id to title. If two pairs share a
     * title, the later pair wins in the forward map.
     */
    private val masterReverseMap = mutableMapOf<String, String>()
    private val varietyMap = mutableMapOf<String, String>()
    private val varietyReverseMap = mutableMapOf<String, String>()
    private val breedMap = mutableMapOf<String, String>()
    private val breedReverseMap = mutableMapOf<String, String>()
    private val agentMap = mutableMapOf<String, String>()
    private val agentReverseMap = mutableMapOf<String, String>()


    /**
     * Clears and refills all eight maps from the current pair lists, even though each caller
     * changed only one list. For example, breed pairs [("7","Oak")] give breedMap["Oak"]="7" and
     * breedReverseMap["7"]="Oak".
     */
    internal fun rebuildMaps() {
        masterMap.clear()
        masterReverseMap.clear()
        _masterPairs.value.forEach {
            masterMap[it.second] = it.first
            masterReverseMap[it.first] = it.second
        }
        varietyMap.clear()
        varietyReverseMap.clear()
        _varietyPairs.value.forEach {
            varietyMap[it.second] = it.first
            varietyReverseMap[it.first] = it.second
        }
        breedMap.clear()
        breedReverseMap.clear()
        _breedPairs.value.forEach {
            breedMap[it.second] = it.first
            breedReverseMap[it.first] = it.second
        }
        agentMap.clear()
        agentReverseMap.clear()
        _agentPairs.value.forEach {
            agentMap[it.second] = it.first
            agentReverseMap[it.first] = it.second
        }
    }


    /**
     * Starts four independent collectors that run until the ViewModel is cleared. Each one
     * publishes its new list first and then rebuilds the maps, so until a stream first emits, its
     * lookups return null.
     */
    private fun observeAndBuild() {
        viewModelScope.launch {
            lookupRepo.observeMasterPairs().collect {
                _masterPairs.value = it
                rebuildMaps()
            }
        }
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
        viewModelScope.launch {
            lookupRepo.observeAgentPairs().collect {
                _agentPairs.value = it
                rebuildMaps()
            }
        }
    }

    /**
     * These lookups return null for an unknown key or before the matching stream has delivered
     * data.
     */
    fun getTitleByValueMasterId(id: String): String? = masterReverseMap[id]
    fun getValueIdByTitleMaster(title: String): String? = masterMap[title]

    fun getTitleByValueVariety(id: String): String? = varietyReverseMap[id]
    fun getValueByTitleVariety(title: String): String? = varietyMap[title]

    fun getTitleByValueBreed(id: String): String? = breedReverseMap[id]
    fun getValueByTitleBreed(title: String): String? = breedMap[title]

    fun getTitleByValueAgent(id: String): String? = agentReverseMap[id]
    fun getValueAgentByTitle(title: String): String? = agentMap[title]


    /**
     * Fire-and-forget: no result or error is reported back to the form.
     */
    fun updateLumberPrice(lumberId: String, newPrice: Float) {
        viewModelScope.launch {
            requestLumberRepository.updateRequestLumberPrice(lumberId, newPrice)
        }
    }

    /**
     * Checks the lumbers one after another against the warehouse, sets the flag on each item in
     * place, and returns the same list instance.
     */
    internal suspend fun updateWarehouseStatus(lumbers: List<RequestLumber>): List<RequestLumber> =
        coroutineScope {
            lumbers.forEach { setIsInWarehouse(it) }
            lumbers
        }

    suspend fun setIsInWarehouse(lumber: RequestLumber) {
        val wh: WarehouseLumber? = warehouseRepository.findWarehouseLumberByDimensions(
            breedId = lumber.breedId,
            varietyId = lumber.varietyId,
            length = lumber.length,
            width = lumber.width,
            height = lumber.height,
        )

        // If the warehouse has 10 of a matching item and 12 are requested, the result is false.
        // With 12 or more in stock it is true, and with no dimension match it is false.
        val inWarehouse = (wh != null && wh.number >= lumber.number)

        lumber.isInWarehouse = inWarehouse
    }


    /**
     * Re-queries the lumber stream without changing the request id.
     */
    fun loadRequestLumbers() {
        reloadLumbers.update { it + 1 }
    }


    /**
     * Deletes by the id currently in the form, then raises isRequestDeleted for the UI.
     */
    fun deleteRequest(): Job = viewModelScope.launch {
        requestRepository.deleteRequest(uiState.value.requestId)
        _uiState.update {
            it.copy(isRequestDeleted = true)
        }
    }


    // ‚îÄ‚îÄ‚îÄ –ø—Ä–∏–Ω–∏–º–∞–µ–º –æ—Ç UI —Å–æ–±—ã—Ç–∏—è –∏–∑–º–µ–Ω–µ–Ω–∏—è —Ñ–æ—Ä–º—ã ‚îÄ‚îÄ‚îÄ
    fun updateNotes(notes: String) {
        _uiState.update { it.copy(notes = notes) }
    }

    fun updateDateOfShipment(dateOfShipment: LocalDate) {
        _uiState.update { it.copy(dateOfShipment = dateOfShipment) }
    }


    fun updateAgent(newAgent: String) {
        _uiState.update { it.copy(agentId = newAgent) }
    }

    fun updateRequestId(requestId: String) {
        _uiState.update { it.copy(requestId = requestId) }
    }

    fun updateIsNew(isNew: Boolean) {
        _uiState.update { it.copy(isNew = isNew) }
    }


    init {
        observeAndBuild()
        viewModelScope.launch {
            // The route argument decides between edit mode (an id is present) and create mode
            // (null).
            val requestId = savedStateHandle.toRoute<RequestAddEditManager>().requestId

            if (requestId != null) {
                // Setting the id here starts the lumber stream right away, before the request's
                // own fields arrive from loadRequest.
                requestIdFlow.value = requestId

                // –§–∏–∫—Å–∏—Ä—É–µ–º —á—Ç–æ —Ä–µ–∫–≤–µ—Å—Ç —É–∂–µ —Å–æ–∑–¥–∞–Ω (requestCreated=true),
                // —á—Ç–æ–±—ã —ç–∫—Ä–∞–Ω –¥–æ–±–∞–≤–ª–µ–Ω–∏—è –±–∞—Ä–æ–≤ –¥–æ–±–∞–≤–ª—è–ª –±–∞—Ä—ã –≤ —Ç–µ–∫—É—â–∏–π —Ä–µ–∫–≤–µ—Å—Ç –∏ –Ω–µ —Å–æ–∑–¥–∞–≤–∞–ª –ø–ª—é—Å –Ω–æ–≤—ã–π.
                updateRequestId(requestId)
                updateIsNew(false)
                loadRequest(requestId)
                _requestCreated.value = true

            } else {
                // –ü—Ä–æ–¥—É–∫—Ü–∏–æ–Ω–Ω–∞—è –ª–æ–≥–∏–∫–∞: —Ä–µ–∫–≤–µ—Å—Ç –µ—â—ë –Ω–µ —Å–æ–∑–¥–∞–Ω, —è–≤–Ω–æ —É—Å—Ç–∞–Ω–æ–≤–∏–º userId/agentId.
                updateIsNew(true)
                // The user id falls back to the literal "1" when preferences hold no username. The
                // agent id is fetched by a suspending call, so it appears in the form only once
                // that call finishes.
                _uiState.update {
                    it.copy(
                        userId = prefs.username ?: "1",
                        agentId = lookupRepo.getFirstAgentId(),
                    )
                }
            }

        }
    }


    /**
     * Called when leaving the screen. An existing request is saved and waited for, a new request
     * that was already created is deleted, and a new request never created is left alone. Every
     * branch ends by raising isRequestDeleted.
     */
    fun deleteIfNewRequest() {
        viewModelScope.launch {

            // Waits until any creation in flight has finished, so it cannot finish after the
            // delete-or-keep decision below.
            createRequestJob?.join()

            if (!uiState.value.isNew) {
                updateRequest()
                // Joins the job that updateRequest just launched, so isRequestDeleted is raised
                // only after the update completes.
                updateRequestJob?.join()

            } else if (_requestCreated.value) {
                try {
                    // –µ—Å–ª–∏ —Ä–µ–∫–≤–µ—Å—Ç —É–∂–µ —Å–æ–∑–¥–∞–ª—Å—è ‚Äî —É–¥–∞–ª—è–µ–º
                    requestRepository.deleteRequest(uiState.value.requestId)
                } catch (e: Exception) {
                    // A failed delete is logged and not rethrown, so the screen still receives
                    // isRequestDeleted.
                    Timber.w(e, "Failed to delete request ${uiState.value.requestId}")
                }
            }

            _uiState.update { it.copy(isRequestDeleted = true) }
        }
    }


    fun deleteLumber(lumber: RequestLumber): Job = viewModelScope.launch {
        requestLumberRepository.deleteRequestLumber(lumber.id)
    }


    /**
     * Refuses to save when the user or agent id is empty or the total volume is exactly 0.0; an
     * empty lumber list sums to 0.0 and is rejected. Otherwise it launches updateRequest without
     * waiting for it.
     */
    fun saveRequest() {
        if (uiState.value.userId.isEmpty()
            || uiState.value.agentId.isEmpty()
            || uiStateLumbers.value.contentVolume == 0.0
        ) {
            _uiState.update { it.copy(userMessage = R.string.empty_lumber_message) }
            return
        }
        updateRequest()
    }


    // ‚îÄ‚îÄ‚îÄ –ø—Ä–∏–Ω–∏–º–∞–µ–º –æ—Ç UI —Å–æ–±—ã—Ç–∏—è –∫–ª–∏–∫–æ–≤ –ø–æ –∫–Ω–æ–ø–∫–∞–º –≤–µ—Ä—Ö–Ω–µ–π –ø–∞–Ω–µ–ª–∏/—Å–Ω–µ–∫–±–∞—Ä–∞ ‚îÄ‚îÄ‚îÄ
    fun refreshCarriers() {
        // Set before launching so the UI shows loading at once; the flag is cleared after the
        // refresh call returns.
        _isLoading.value = true
        viewModelScope.launch {
            lookupRepo.refreshCarriers()
            _isLoading.value = false
        }
    }


    fun updateExistsESD(existsESD: Boolean) {
        _uiState.update { it.copy(existsESD = existsESD) }
    }


    fun snackbarMessageShown() {
        _uiState.update { it.copy(userMessage = null) }
    }


    /**
     * One fixed title clears the recipient. Any other title is looked up, and a title not found in
     * the map also leaves recipientId null.
     */
    fun updateMasterByName(master: String) {
        if (master != "\u0412\u0441\u0435") {
            val masterId = getValueIdByTitleMaster(master)
            _uiState.update { it.copy(recipientId = masterId) }
        } else {
            _uiState.update { it.copy(recipientId = null) }
        }
    }

    // ‚îÄ‚îÄ‚îÄ —Ö–µ–ª–ø–µ—Ä—ã –¥–ª—è –∞–≥—Ä–µ–≥–∞—Ü–∏–∏ –±–∞—Ä–æ–≤ ‚îÄ‚îÄ‚îÄ
    private fun sumTotalPrice(lumbers: List<RequestLumber>): Double? {
        // Returns null if any item lacks a unit price; an empty list satisfies all and sums to
        // 0.0. For example, number 2 with dimensions 6000, 150 and 50 gives 2 × 45,000,000 /
        // 1,000,000 = 90.0, times the unit price.
        return if (lumbers.all { it.pricePerUnit != null }) {
            lumbers.sumOf { (it.number * 1.0f * it.pricePerUnit!! * (it.length * it.height * it.width) / 1000000f).toDouble() }
        } else {
            null
        }
    }


    private fun sumTotalVolume(lumbers: List<RequestLumber>): Double {
        // Uses the same scaling as the price total: with number 2 and dimensions 50, 6000 and 150,
        // the volume is 90.0.
        return lumbers.sumOf { ((it.number * it.height * it.length * it.width) * 1f / 1000000).toDouble() }
    }

    /**
     * Runs only for a new form whose request does not yet exist. It raises the navigation flag
     * only after the new id has reached both requestIdFlow and the form. Unlike updateRequest, it
     * takes the totals from uiState rather than uiStateLumbers.
     */
    private fun createNewRequestIfNeeded() {
        val shouldCreate =
            !_requestCreated.value && uiState.value.isNew

        if (shouldCreate) {
            createRequestJob = viewModelScope.launch {

                // Set before the suspending create call so that a repeated tap while creation is
                // in flight takes the else branch instead of creating again.
                _requestCreated.value = true

                val newId = requestRepository.createRequest(
                    userId = uiState.value.userId,
                    agentId = uiState.value.agentId,
                    date = uiState.value.date,
                    notes = uiState.value.notes,
                    contentPrice = uiState.value.contentPrice?.toFloat(),
                    contentVolume = uiState.value.contentVolume.toFloat(),
                    dateOfShipment = uiState.value.dateOfShipment,
                    version = uiState.value.version,
                    existsESD = uiState.value.existsESD,
                    recipientId = uiState.value.recipientId,
                )

                requestIdFlow.value = newId

                _uiState.update { it.copy(requestId = newId) }
                // Raised here rather than in the else branch while creation is running, so
                // navigation never starts before the new id exists.
                _requestToAddLumber.value = true
            }
        } else {
            // –∏—Å–ø–æ–ª—å–∑—É–µ–º —Å—É—â–µ—Å—Ç–≤—É—é—â–∏–π requestId
            if (createRequestJob?.isActive != true) _requestToAddLumber.value = true
        }
    }


    /**
     * Reads all values inside the coroutine, when it starts, rather than at the call site. The
     * totals come from the lumber-derived state, not from the form, and isRequestSaved is raised
     * only after the repository call returns.
     */
    private fun updateRequest() {
        updateRequestJob = viewModelScope.launch {
            val requestId = uiState.value.requestId
            val userId = uiState.value.userId
            val agentId = uiState.value.agentId
            val notes = uiState.value.notes
            val date = uiState.value.date
            val contentPrice = uiStateLumbers.value.contentPrice?.toFloat()
            val contentVolume = uiStateLumbers.value.contentVolume.toFloat()
            val dateOfShipment = uiState.value.dateOfShipment
            val version = uiState.value.version
            val existsESD = uiState.value.existsESD
            val recipientId = uiState.value.recipientId

            requestRepository.updateRequest(
                requestId = requestId,
                userId = userId,
                agentId = agentId,
                date = date,
                notes = notes,
                contentPrice = contentPrice,
                contentVolume = contentVolume,
                dateOfShipment = dateOfShipment,
                version = version,
                existsESD = existsESD,
                recipientId = recipientId
            )
            _uiState.update { it.copy(isRequestSaved = true) }
        }
    }

    /**
     * Delegates to the repository's send-only sync with no result.
     */
    fun startSync() {
        requestRepository.onlySendData()
    }


    /**
     * The loading flag is cleared in both branches. If the request is missing, every other form
     * field keeps its current value. The stored receiptId is placed into the form's recipientId.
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
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    // ‚úÖ –ø–µ—Ä–µ—Ö–æ–¥ –∫ —ç–∫—Ä–∞–Ω—É –¥–æ–±–∞–≤–ª–µ–Ω–∏—è –±–∞—Ä–æ–≤ —Ç–æ–ª—å–∫–æ –ø–æ—Å–ª–µ —É—Å–ø–µ—à–Ω–æ–≥–æ —Å–æ–∑–¥–∞–Ω–∏—è –∏–ª–∏ –µ—Å–ª–∏ requestId —É–∂–µ –µ—Å—Ç—å
    fun toAddLumberScreen() = createNewRequestIfNeeded()

    /**
     * The UI calls this after it navigates, so the flag does not remain set and trigger the same
     * navigation again.
     */
    fun isMovedToAddLumber() {
        _requestToAddLumber.value = false
    }
}
