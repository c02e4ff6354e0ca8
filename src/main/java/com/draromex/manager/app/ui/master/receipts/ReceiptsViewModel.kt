/*
 * Drives the receipts list screen. It reads a master id and an ISO period from the navigation
 * route. It then combines the repository's receipt stream with the selected period and master into
 * a filtered, newest-first list exposed as uiState. Five lookup flows are collected into (id,
 * title) lists and mirrored into title↔id maps, so the UI can translate between display titles and
 * ids. The period setters clamp dates to today and refresh the repository, while the combine
 * reapplies the filter; the class also wraps password checks, logout, snackbar message ids and
 * date picker flags.
 */
package com.draromex.manager.app.ui.master.receipts

import com.draromex.manager.app.ui.ADD_EDIT_RESULT_OK
import com.draromex.manager.app.ui.DELETE_RESULT_OK
import com.draromex.manager.app.ui.EDIT_RESULT_OK
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import com.torbero.manager.app.data.entities.Receipt
import com.torbero.manager.app.data.repository.AuthRepository
import com.torbero.manager.app.data.repository.LookupRepository
import com.torbero.manager.app.data.repository.ReceiptsRepository
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import com.torbero.manager.app.data.userdata.AuthPreferences
import com.torbero.manager.app.util.Async
import com.torbero.manager.app.util.whileUiSubscribed
import com.draromex.manager.app.R
import com.draromex.manager.app.ui.Receipts
import com.draromex.manager.app.ui.manager.statistic.PeriodSelection

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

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
import kotlinx.coroutines.launch

/**
 * Saved-state key for the selected date filter; _savedFilterType reads it and falls back to
 * TODAY_RECEIPTS when the key is absent.
 */
const val LUMBER_FILTER_SAVED_STATE_KEY = "LUMBER_FILTER_SAVED_STATE_KEY"

@HiltViewModel
class ReceiptsViewModel @Inject constructor(
    private val receiptsRepository: ReceiptsRepository,
    private val savedStateHandle: SavedStateHandle,
    private val lookupRepo: LookupRepository,
    private val authRepo: AuthRepository,
    private val authPrefs: AuthPreferences
) : ViewModel() {
    /**
     * Exposed straight from AuthPreferences; this view model never writes it.
     */
    val userName: StateFlow<String> = authPrefs.userName


    /**
     * Only feeds _filterUiInfo, which turns the stored filter type into the label, empty-list text
     * and icon resources used by uiState.
     */
    private val _savedFilterType =
        savedStateHandle.getStateFlow(
            LUMBER_FILTER_SAVED_STATE_KEY,
            ReceiptsFilterType.TODAY_RECEIPTS
        )

    /**
     * The current filter selection: init seeds masterId from the route and updateMasterByName
     * replaces it. As a combine source for _filteredReceiptsAsync, every change refilters the
     * list.
     */
    private val _uiStateSelectedParameters = MutableStateFlow(
        ReceiptsFilterUiState()
    )
    val uiStateSelectedParameters: StateFlow<ReceiptsFilterUiState> =
        _uiStateSelectedParameters.asStateFlow()

    /**
     * Holds today–today only until init overwrites both bounds with the route's dates. After that,
     * setPeriod and the safeSet methods write it, and each write refilters through the combine.
     */
    private val _period =
        MutableStateFlow(PeriodSelection(LocalDate.now(), LocalDate.now()))
    val period: StateFlow<PeriodSelection> = _period

    /**
     * True once any password is stored, whatever its value.
     */
    fun hasPassword() = authPrefs.getPassword() != null

    fun checkPassword(inputPassword: String): Boolean {
        // Compares by plain equality with the stored password. When nothing is stored the result
        // is false for every input, since the argument is non-null.
        return authPrefs.getPassword() == inputPassword
    }

    fun logout() {
        authRepo.logout()
    }

    // Преобразование LocalDate → String (ISO_LOCAL_DATE)
    fun fromLocalDate(date: LocalDate): String {
        // Produces the year-month-day form (four-digit year, two-digit month and day) that
        // toLocalDate parses back.
        return date.format(DateTimeFormatter.ISO_LOCAL_DATE)
    }

    // Преобразование String → LocalDate
    fun toLocalDate(dateString: String): LocalDate {
        // Callers must pass an ISO year-month-day string. A parse error is caught and leaves date
        // null, so the !! below then throws NullPointerException rather than
        // DateTimeParseException.
        var date: LocalDate? = null
        try {
            date = LocalDate.parse(dateString, DateTimeFormatter.ISO_LOCAL_DATE)
        } catch (e: DateTimeParseException) {
        }
        return date!!
    }

    /**
     * Each pair is (id, title), as rebuildMaps destructures it; observeAndBuild replaces the list
     * on every lookup emission.
     */
    private val _masterPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val masterPairs: StateFlow<List<Pair<String, String>>> = _masterPairs

    private val _varietyPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val varietyPairs: StateFlow<List<Pair<String, String>>> = _varietyPairs

    private val _breedPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val breedPairs: StateFlow<List<Pair<String, String>>> = _breedPairs

    private val _providerPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val providerPairs: StateFlow<List<Pair<String, String>>> = _providerPairs

    private val _carrierPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val carrierPairs: StateFlow<List<Pair<String, String>>> = _carrierPairs

    /**
     * Recomputed from the current pair list on every read, in list order, and not observable;
     * before the first lookup emission these are empty.
     */
    val masterTitles: List<String> get() = _masterPairs.value.map { it.second }
    val varietyTitles: List<String> get() = _varietyPairs.value.map { it.second }
    val breedTitles: List<String> get() = _breedPairs.value.map { it.second }
    val providerTitles: List<String> get() = _providerPairs.value.map { it.second }
    val carrierTitles: List<String> get() = _carrierPairs.value.map { it.second }

    // ── Маппинги название ↔ id для справочников ─────────────────────────────

    private val varietyMap = mutableMapOf<String, String>()
    /**
     * Every lookup has a title→id map and an id→title reverse map, and rebuildMaps is the only
     * code that fills them. With duplicate titles the later pair wins in the forward map:
     * ("1","A") then ("2","A") gives A→2, while the reverse map keeps both ids.
     */
    private val varietyReverseMap = mutableMapOf<String, String>()

    private val breedMap = mutableMapOf<String, String>()
    private val breedReverseMap = mutableMapOf<String, String>()

    private val providerMap = mutableMapOf<String, String>()
    private val providerReverseMap = mutableMapOf<String, String>()

    private val carrierMap = mutableMapOf<String, String>()
    private val carrierReverseMap = mutableMapOf<String, String>()

    private val masterMap = mutableMapOf<String, String>()
    private val masterReverseMap = mutableMapOf<String, String>()

    // ── Универсальный обработчик ────────────────────────────────────────────
    private fun rebuildMaps() {
        // All five map pairs are cleared and refilled from the current lists whenever any one
        // lookup emits. Clearing first stops entries that were dropped from a list from lingering.
        masterMap.clear()
        masterReverseMap.clear()
        _masterPairs.value.forEach { (id, title) ->
            masterMap[title] = id
            masterReverseMap[id] = title
        }
        // varieties
        varietyMap.clear()
        varietyReverseMap.clear()
        _varietyPairs.value.forEach { (id, title) ->
            varietyMap[title] = id
            varietyReverseMap[id] = title
        }
        // breeds
        breedMap.clear()
        breedReverseMap.clear()
        _breedPairs.value.forEach { (id, title) ->
            breedMap[title] = id
            breedReverseMap[id] = title
        }
        // providers
        providerMap.clear()
        providerReverseMap.clear()
        _providerPairs.value.forEach { (id, title) ->
            providerMap[title] = id
            providerReverseMap[id] = title
        }
        // carriers
        carrierMap.clear()
        carrierReverseMap.clear()
        _carrierPairs.value.forEach { (id, title) ->
            carrierMap[title] = id
            carrierReverseMap[id] = title
        }
    }

    // ── Подписка на изменения в lookup-потоках ──────────────────────────────

    private fun observeAndBuild() {
        // Each lookup is collected in its own coroutine tied to viewModelScope, so collection ends
        // when the view model is cleared. The list is stored before rebuildMaps runs, so the maps
        // match the newest list.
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
            lookupRepo.observeProviderPairs().collect { pairs ->
                _providerPairs.value = pairs
                rebuildMaps()
            }
        }
        viewModelScope.launch {
            lookupRepo.observeCarrierPairs().collect { pairs ->
                _carrierPairs.value = pairs
                rebuildMaps()
            }
        }
    }

    // ── Конкретные геттеры для каждого справочника ──────────────────────────

    fun getTitleByValueMasterId(id: String): String? {
        // These lookups read the maps built by rebuildMaps. They return null for an unknown id or
        // title, or before the matching flow has emitted.
        return masterReverseMap[id]
    }

    fun getValueIdByTitleMaster(title: String): String? {
        return masterMap[title]
    }

    fun getTitleByValueVariety(id: String): String? {
        return varietyReverseMap[id]
    }

    fun getValueByTitleVariety(title: String): String? {
        return varietyMap[title]
    }

    fun getTitleByValueBreed(id: String): String? {
        return breedReverseMap[id]
    }

    fun getValueByTitleBreed(title: String): String? {
        return breedMap[title]
    }

    fun getTitleByValueProvider(id: String): String? {
        return providerReverseMap[id]
    }

    fun getValueProviderByTitle(title: String): String? {
        return providerMap[title]
    }

    fun getTitleByValueCarrier(id: String): String? {
        return carrierReverseMap[id]
    }

    fun getValueByTitleCarrier(title: String): String? {
        return carrierMap[title]
    }

    /**
     * Both bounds are inclusive: when start and end are the same day, only that day is in the
     * period.
     */
    fun isDateInPeriod(date: LocalDate, period: PeriodSelection): Boolean =
        !date.isBefore(period.start) && !date.isAfter(period.end)

    /**
     * Reversed bounds are swapped and both are capped at today. For example, start = today+3 and
     * end = today−2 give start today−2 and end today.
     */
    fun setPeriod(start: LocalDate, end: LocalDate) {
        val safeStart = minOf(start, end)
        val safeEnd = maxOf(start, end)
        val today = LocalDate.now()
        _period.value = PeriodSelection(
            start = minOf(safeStart, today),
            end = if (safeEnd.isAfter(today)) today else safeEnd
        )
        // This refresh only reloads repository data; the new period itself is applied by the
        // combine in _filteredReceiptsAsync.
        loadReceipts()
    }

    /**
     * Date picker visibility flags, changed only by the open and close methods below.
     */
    private val _showStartDatePicker = MutableStateFlow(false)
    val showStartDatePicker: StateFlow<Boolean> = _showStartDatePicker

    private val _showEndDatePicker = MutableStateFlow(false)
    val showEndDatePicker: StateFlow<Boolean> = _showEndDatePicker

    /**
     * Property initializers and this block run in textual order. observeAndBuild may start
     * collecting at once on viewModelScope's immediate main dispatcher, so the pair flows and maps
     * it touches must stay declared above this block.
     */
    init {
        // The route must carry ISO dates, or toLocalDate throws during construction. The route
        // dates are stored as given, without the swapping and capping to today that setPeriod
        // applies.
        val periodStart = savedStateHandle.toRoute<Receipts>().periodStart
        val periodEnd = savedStateHandle.toRoute<Receipts>().periodEnd
        val mId = savedStateHandle.toRoute<Receipts>().masterId
        _uiStateSelectedParameters.update { it.copy(masterId = mId) }
        _period.update { it.copy(start = toLocalDate(periodStart)) }
        _period.update { it.copy(end = toLocalDate(periodEnd)) }
        observeAndBuild()
        // Sync is started once per view model instance, at creation.
        receiptsRepository.startSync()
    }

    /**
     * Set to true by refresh and loadReceipts, and back to false when their coroutine finishes;
     * uiState passes it through only on Async.Success.
     */
    private val _isLoadingLumbers = MutableStateFlow(false)


    /**
     * distinctUntilChanged keeps uiState from recombining when the saved filter type emits a value
     * that maps to equal info.
     */
    private val _filterUiInfo: Flow<FilteringUiInfo> =
        _savedFilterType.map { getFilterUiInfo(it) }.distinctUntilChanged()

    fun openStartDatePicker() {
        _showStartDatePicker.value = true
    }

    fun openEndDatePicker() {
        _showEndDatePicker.value = true
    }

    fun closeStartDatePicker() {
        _showStartDatePicker.value = false
    }

    fun closeEndDatePicker() {
        _showEndDatePicker.value = false
    }

    /**
     * Caps the new start at today and pushes end up to it when start passes end, keeping start ≤
     * end ≤ today. For example, period T−5..T−3 with a pick of T−1 gives T−1..T−1, and a pick of
     * T+2 becomes T..T.
     */
    fun safeSetStartDate(date: LocalDate) {
        val today = LocalDate.now()
        val start = if (date.isAfter(today)) today else date
        val endRaw =
            if (start.isAfter(period.value.end)) start else period.value.end
        val end = if (endRaw.isAfter(today)) today else endRaw

        _period.value = PeriodSelection(start = start, end = end)
        loadReceipts()
    }

    /**
     * Caps the new end at today and pulls start down to it when end falls before start. For
     * example, period T−5..T−3 with a pick of T−7 gives T−7..T−7, and a pick of T+1 gives T−5..T.
     */
    fun safeSetEndDate(date: LocalDate) {
        val today = LocalDate.now()
        val end = if (date.isAfter(today)) today else date
        val start =
            if (end.isBefore(period.value.start)) end else period.value.start

        _period.value = PeriodSelection(start = start, end = end)
        loadReceipts()
    }

    // Коды результата экрана редактирования: 2 — добавлено, 3 — удалено, 4 — сохранено
    fun showEditResultMessage(result: Int) {
        // This when has no else, so a code without a branch shows no message.
        when (result) {
            ADD_EDIT_RESULT_OK -> {
                showSnackbarMessage(R.string.successfully_added_lumber_message)
            }

            DELETE_RESULT_OK -> {
                showSnackbarMessage(R.string.successfully_deleted_lumber_message)
            }

            EDIT_RESULT_OK -> {
                showSnackbarMessage(R.string.successfully_saved_lumber_message)
            }
        }
    }

    fun snackbarMessageShown() {
        // Clearing matters because a StateFlow drops a value equal to its current one. Without
        // this reset, the same message id could not be shown twice in a row.
        _userMessage.value = null
    }

    fun deleteReceipts(receipts: Receipt) = viewModelScope.launch {
        // Only the id is passed to the repository; filterReceipts hides any receipt whose status
        // is PENDING_DELETE.
        receiptsRepository.deleteReceipt(receipts.id)
    }

    private fun showSnackbarMessage(message: Int) {
        _userMessage.value = message
    }

    /**
     * Holds a string resource id for the snackbar: showEditResultMessage sets it and
     * snackbarMessageShown clears it. It is declared after init, which never touches it.
     */
    private val _userMessage = MutableStateFlow<Int?>(null)

    fun refresh() {
        // The loading flag resets only after the receipts refresh and all five lookup refreshes
        // have returned, one after another.
        _isLoadingLumbers.value = true
        viewModelScope.launch {
            receiptsRepository.refresh()
            lookupRepo.refreshVarieties()
            lookupRepo.refreshBreeds()
            lookupRepo.refreshProviders()
            lookupRepo.refreshCarriers()
            lookupRepo.refreshMasters()
            _isLoadingLumbers.value = false
        }
    }

    /**
     * Recomputed whenever the receipt stream, the period or the selected parameters emit. An
     * upstream exception becomes a single Async.Error carrying the loading error message, after
     * which catch completes the flow.
     */
    private val _filteredReceiptsAsync =
        combine(
            receiptsRepository.getReceiptsStream(),
            _period,
            _uiStateSelectedParameters
        ) { receipts, period, filter ->
            filterReceipts(receipts, period, filter)
        }
            .map { Async.Success(it) }
            .catch<Async<List<Receipt>>> { emit(Async.Error(R.string.loading_lumber_error)) }

    /**
     * On error the state carries only the message and drops items and filter info. On success it
     * merges items, the loading flag, filter info and the snackbar message. whileUiSubscribed
     * decides when upstream runs, and the initial value shows loading until the first combine.
     */
    val uiState: StateFlow<ReceiptsUiState> =
        combine(
            _filterUiInfo,
            _isLoadingLumbers,
            _userMessage,
            _filteredReceiptsAsync
        ) { filterUiInfo, isLoading, userMessage, lumbersAsync ->
            when (lumbersAsync) {
                Async.Loading -> ReceiptsUiState(isLoading = true)
                is Async.Error -> ReceiptsUiState(
                    userMessage = lumbersAsync.errorMessage
                )

                is Async.Success -> ReceiptsUiState(
                    items = lumbersAsync.data,
                    isLoading = isLoading,
                    filteringUiInfo = filterUiInfo,
                    userMessage = userMessage
                )
            }
        }.stateIn(
            scope = viewModelScope,
            started = whileUiSubscribed,
            initialValue = ReceiptsUiState(isLoading = true)
        )


    private fun loadReceipts() {
        // Refreshes receipts only, not the lookups; callers that change filters rely on the
        // combine to refilter the result.
        _isLoadingLumbers.value = true
        viewModelScope.launch {
            receiptsRepository.refresh()
            _isLoadingLumbers.value = false
        }
    }

    fun updateMasterByName(master: String) {
        // The literal "Все" clears the master filter. A title missing from masterMap also yields
        // null, so it likewise shows every master's receipts.
        if (master != "Все") {
            val selectMasterId = getValueIdByTitleMaster(master)
            _uiStateSelectedParameters.update { it.copy(masterId = selectMasterId) }
        } else {
            _uiStateSelectedParameters.update { it.copy(masterId = null) }
        }
        loadReceipts()
    }

    private fun filterReceipts(
        lumbers: List<Receipt>,
        period: PeriodSelection,
        filterParams: ReceiptsFilterUiState?
    ): List<Receipt> {
        // Keeps receipts that are not pending deletion, are dated inside the period (inclusive)
        // and, when a masterId is selected, are owned by it. The result is sorted newest date
        // first.
        return lumbers.filter { lumber ->
            lumber.syncStatus != SyncStatus.PENDING_DELETE
                    && isDateInPeriod(lumber.date, period)
                    && (uiStateSelectedParameters.value.masterId == null
                    || uiStateSelectedParameters.value.masterId == lumber.ownerId)
        }.sortedByDescending { it.date }
    }

    private fun getFilterUiInfo(requestType: ReceiptsFilterType): FilteringUiInfo {
        // As a when expression without else, this must cover every filter type, so a new type will
        // not compile until it gets a branch here.
        return when (requestType) {

            ReceiptsFilterType.TODAY_RECEIPTS -> FilteringUiInfo(
                R.string.label_today, R.string.no_lumbers_today, R.drawable.app_icon_2
            )

            ReceiptsFilterType.YESTERDAY_RECEIPTS -> FilteringUiInfo(
                R.string.label_yesterday, R.string.no_lumbers_yesterday, R.drawable.app_icon_2
            )
        }
    }

    companion object {
        /**
         * Built once when the companion is initialised, so the today and yesterday titles stay
         * fixed at that moment even if the app keeps running past midnight. Titles are ISO dates
         * from LocalDate.toString.
         */
        val dateCases: List<Map<String, Any>> = mutableListOf(
            mapOf(
                TITLE_DATE to LocalDate.now().toString(),
                VALUE_DATE to ReceiptsFilterType.TODAY_RECEIPTS,
            ),
            mapOf(
                TITLE_DATE to LocalDate.now().minusDays(1).toString(),
                VALUE_DATE to ReceiptsFilterType.YESTERDAY_RECEIPTS,
            ),
        )

        /**
         * Public key for entry titles; VALUE_DATE stays private, so only these helpers read the
         * filter type.
         */
        const val TITLE_DATE = "TITLE_DATE"
        private const val VALUE_DATE = "VALUE_DATE"

        /**
         * Returns the first matching entry's title, or null when no entry holds that filter type.
         */
        fun getTitleByValueDate(receiptsFilterType: ReceiptsFilterType): String? =
            dateCases.firstOrNull { it[VALUE_DATE] == receiptsFilterType }?.get(
                TITLE_DATE
            ) as? String

        fun getTitleDateList(): List<String> {
            return dateCases.map {
                // The hard cast holds because every entry stores a String under TITLE_DATE.
                it[TITLE_DATE] as String
            }
        }

        /**
         * Matches the title by exact string equality; an unknown title gives null.
         */
        fun getValueDateByTitle(title: String): ReceiptsFilterType? =
            dateCases.firstOrNull { it[TITLE_DATE] == title }?.get(
                VALUE_DATE
            ) as? ReceiptsFilterType
    }
}
