/*
 * Backs a sales list screen by combining the repository's sales stream with a selected date period
 * and an optional master id, then filtering and sorting the sales. The result is published as one
 * SaleUiState together with volume and price totals. On start, the period and master come from
 * route arguments, then from saved state, then from defaults. The setters write each choice back
 * to SavedStateHandle and trigger a repository refresh that toggles the loading flag. Four lookup
 * streams fill id/title pair lists and rebuild in-memory maps that translate between dropdown
 * titles and ids.
 */
package com.draromex.manager.app.ui.master.sales

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.torbero.manager.app.data.entities.Sale
import com.torbero.manager.app.data.repository.AuthRepository
import com.torbero.manager.app.data.repository.LookupRepository
import com.torbero.manager.app.data.repository.SaleRepository
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import com.torbero.manager.app.data.userdata.AuthPreferences
import com.torbero.manager.app.util.Async
import com.torbero.manager.app.util.whileUiSubscribed
import com.draromex.manager.app.R
import com.draromex.manager.app.ui.SalesNav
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
 * Hilt supplies the repositories and the SavedStateHandle; the handle carries both the SalesNav
 * route arguments read in init and the persisted period, master and filter keys.
 */
@HiltViewModel
class SaleViewModel @Inject constructor(
    private val saleRepository: SaleRepository,
    private val savedStateHandle: SavedStateHandle,
    private val lookupRepo: LookupRepository,
    private val authRepo: AuthRepository,
    private val authPrefs: AuthPreferences,
    ) : ViewModel() {

    val userName: StateFlow<String?> = authPrefs.userName

    /**
     * Holds the selected filter parameters; this class only sets masterId, from init and
     * updateMasterByName, and null means no master filter.
     */
    private val _uiStateSelectedParameters = MutableStateFlow(SalesFilterUiState())
    val uiStateSelectedParameters: StateFlow<SalesFilterUiState> =
        _uiStateSelectedParameters.asStateFlow()

    /**
     * Starts as today..today; init overwrites both bounds from route or saved values during
     * construction.
     */
    private val _period = MutableStateFlow(PeriodSelection(LocalDate.now(), LocalDate.now()))
    val period: StateFlow<PeriodSelection> = _period

    /**
     * Read by the screen to show or hide each date picker; the open and close methods only flip
     * these flags.
     */
    private val _showStartDatePicker = MutableStateFlow(false)
    val showStartDatePicker: StateFlow<Boolean> = _showStartDatePicker

    private val _showEndDatePicker = MutableStateFlow(false)
    val showEndDatePicker: StateFlow<Boolean> = _showEndDatePicker

    /**
     * Lists of (id, title) pairs from the lookup repository; the titles feed the dropdowns and
     * rebuildMaps derives the lookup maps from them.
     */
    private val _varietyPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val varietyPairs: StateFlow<List<Pair<String, String>>> = _varietyPairs

    private val _breedPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val breedPairs: StateFlow<List<Pair<String, String>>> = _breedPairs

    private val _agentPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val agentPairs: StateFlow<List<Pair<String, String>>> = _agentPairs

    private val _masterPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val masterPairs: StateFlow<List<Pair<String, String>>> = _masterPairs

    /**
     * Title-to-id maps and their id-to-title reverses, rebuilt from the pair lists by rebuildMaps;
     * readers see them as of the last rebuild.
     */
    private val varietyMap = mutableMapOf<String, String>()
    private val varietyReverseMap = mutableMapOf<String, String>()
    private val breedMap = mutableMapOf<String, String>()
    private val breedReverseMap = mutableMapOf<String, String>()
    private val agentMap = mutableMapOf<String, String>()
    private val agentReverseMap = mutableMapOf<String, String>()

    private val masterMap = mutableMapOf<String, String>()
    private val masterReverseMap = mutableMapOf<String, String>()

    /**
     * Filter type restored from SavedStateHandle under the same key that setFiltering writes;
     * defaults to TODAY_SALE.
     */
    private val _savedFilterType =
        savedStateHandle.getStateFlow(
        "LUMBER_FILTER_SAVED_STATE_KEY",
        SaleFilterType.TODAY_SALE
    )

    /**
     * Turns each saved filter type into its labels and icon; distinctUntilChanged skips
     * re-emitting an equal FilteringUiInfo.
     */
    private val _filterUiInfo: Flow<FilteringUiInfo> = _savedFilterType.map { getFilterUiInfo(it) }
        .distinctUntilChanged()

    private val _userMessage: MutableStateFlow<Int?> = MutableStateFlow(null)

    /**
     * True while loadSales or refresh waits on a repository refresh; only the success state
     * carries it.
     */
    private val _isLoading = MutableStateFlow(false)


    /**
     * Re-filters whenever the sales, the period or the selected parameters emit. Results are
     * wrapped in Async.Success, and any upstream exception becomes a single Async.Error carrying
     * the loading-error string, after which this flow ends.
     */
    private val _filteredSaleAsync = combine(
        saleRepository.getSalesStream(),   // Flow<List<Sale>>
        _period,                       // StateFlow<PeriodSelection>
        _uiStateSelectedParameters     // StateFlow<SalesFilterUiState>
    ) { orders, selection, params ->
        filterSales(orders, selection, params)
    }
        .map { data -> Async.Success(data) as Async<List<Sale>> }
        .catch { emit(Async.Error(R.string.loading_sale_error)) }


    /**
     * Merges the filter labels, loading flag, pending message and filtered sales into one state;
     * the totals come from the same filtered list that is shown.
     */
    val uiState: StateFlow<SaleUiState> = combine(
        _filterUiInfo,
        _isLoading,
        _userMessage,
        _filteredSaleAsync,
    ) { filterType, isLoading, userMessage, saleAsync ->
        when (saleAsync) {
            // Loading and error states are built from defaults, so they carry no filter info,
            // items or totals.
            Async.Loading -> {
                SaleUiState(isLoading = true)
            }

            is Async.Error -> {
                // The error text comes from the sales flow, not from _userMessage.
                SaleUiState(
                    userMessage = saleAsync.errorMessage,
                )
            }

            is Async.Success -> {
                // Example: two sales with contentVolume 1.5 and 2 and contentPrice 100 and 50 give
                // allVolumeOfDay 3.5 and allPriceOfDay 150.0.
                SaleUiState(
                    items = saleAsync.data,
                    isLoading = isLoading,
                    filteringUiInfo = filterType,
                    userMessage = userMessage,
                    allVolumeOfDay = calculateTotalVolume(saleAsync.data),
                    allPriceOfDay = calculateTotalPrice(saleAsync.data)
                )
            }
        }
    }
        .stateIn(
            scope = viewModelScope,
            started = whileUiSubscribed,
            initialValue = SaleUiState(isLoading = true)
        )

    /**
     * Restores the selection before observing lookups and starting sync; each setting prefers the
     * SalesNav route argument, then the saved key, then a default.
     */
    init {
        val saved = savedStateHandle
        // The saved bounds are ISO strings written by the period setters; a missing or unparsable
        // value falls back to today.
        val initStart: LocalDate = toLocalDate(saved.get<String?>(KEY_PERIOD_START)) ?: LocalDate.now()
        val initEnd: LocalDate = toLocalDate(saved.get<String?>(KEY_PERIOD_END)) ?: LocalDate.now()

        // Периоды: приоритет — аргументы маршрута (SalesNav), иначе initStart/initEnd
        val startArg = savedStateHandle.toRoute<SalesNav>().periodStart ?: initStart.toString()
        // Route arguments are strings too, so both sources pass through toLocalDate below, and an
        // unparsable route value becomes today.
        val endArg = savedStateHandle.toRoute<SalesNav>().periodEnd ?: initEnd.toString()

        // Выбор мастера: приоритет — аргумент маршрута (SalesNav), иначе сохранённое значение, иначе null ("Все")
        var selectedMaster: String? =
            saved.get<String?>(KEY_SELECTED_MASTER_ID)            // из SavedStateHandle
        // A non-null route master replaces the saved one; when neither exists, masterId stays null
        // and all masters match.
        val routeMasterId = savedStateHandle.toRoute<SalesNav>().masterId
        if (routeMasterId != null) {
            selectedMaster = routeMasterId
        }

        _uiStateSelectedParameters.update { st ->
            st.copy(
                masterId = selectedMaster
            )
        }

        // Периоды
        _period.update { p ->
            p.copy(
                start = toLocalDate(startArg) ?: LocalDate.now()
            )
        }

        // Start and end are set by separate updates, and here they are neither swapped nor clamped
        // to today the way setPeriod does.
        _period.update { p ->
            p.copy(
                end = toLocalDate(endArg) ?: LocalDate.now()
            )
        }

        // Starts the lookup collectors so the title/id maps fill as pairs arrive.
        observeAndBuild()

        // Runs once per ViewModel instance, after the selection state above is in place.
        saleRepository.startSync()


    }

    /**
     * These keys persist selections in SavedStateHandle; dateCases ties each display title to a
     * SaleFilterType.
     */
    companion object {
        private const val KEY_PERIOD_END = "enterprise_stats_period_end"
        private const val KEY_PERIOD_START = "enterprise_stats_period_start"
        private const val KEY_SELECTED_FACTORY_ID = "enterprise_stats_selected_factory_id"
        private const val KEY_SELECTED_MASTER_ID = "enterprise_stats_selected_master_id"
        const val TITLE_DATE = "TITLE_DATE"
        private const val VALUE_DATE = "VALUE_DATE"

        /**
         * Each entry maps TITLE_DATE to a title and VALUE_DATE to its filter type; the helpers
         * below search the list in order and take the first match.
         */
        val dateCases: List<Map<String, Any>> = mutableListOf(
            mapOf("TITLE_DATE" to "Сегодня", "VALUE_DATE" to SaleFilterType.TODAY_SALE),
            mapOf("TITLE_DATE" to "Вчера", "VALUE_DATE" to SaleFilterType.YESTERDAY_SALE)
        )

        /**
         * Returns null when no entry holds the type or when its title is not a String.
         */
        fun getTitleByValueDate(type: SaleFilterType): String? {
            return dateCases.firstOrNull { it[VALUE_DATE] == type }?.get(TITLE_DATE) as? String
        }


        /**
         * Keeps list order, so titles appear as listed in dateCases; a non-String title throws a
         * cast exception.
         */
        fun getTitleDateList(): List<String> = dateCases.map { it[TITLE_DATE] as String }


        /**
         * An unknown title gives null.
         */
        fun getValueDateByTitle(title: String): SaleFilterType? {
            return dateCases
                .firstOrNull { it[TITLE_DATE] == title }
                ?.get(VALUE_DATE) as? SaleFilterType
        }
    }

    // ==== Форматирование по ISO ====
    fun toLocalDate(dateString: String?): LocalDate? =
        try {
            // Accepts only ISO yyyy-MM-dd text; a null input gives null without parsing.
            dateString?.let { LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE) }
        } catch (_: DateTimeParseException) {
            // A malformed string is treated like a missing one, so callers can default with ?:.
            null
        }

    /**
     * Produces the same ISO form that toLocalDate parses, so saved bounds round-trip.
     */
    fun fromLocalDate(date: LocalDate): String =
        date.format(DateTimeFormatter.ISO_LOCAL_DATE)

    // ==== Заголовки для выпадашек ====
    fun getVarietyTitles(): List<String> = _varietyPairs.value.map { it.second }

    /**
     * Like the other title getters, this returns titles in pair order from the latest emitted
     * list, and the list is empty until its lookup stream first emits.
     */
    fun getBreedTitles(): List<String> = _breedPairs.value.map { it.second }

    fun getAgentTitles(): List<String> = _agentPairs.value.map { it.second }

    fun getMasterTitles(): List<String> = _masterPairs.value.map { it.second }

    // ==== Перестроение map’ов после загрузки пар ====
    private fun rebuildMaps() {
        // All four map pairs are rebuilt whenever any one stream emits. With duplicate titles, the
        // last id wins in the title map; with duplicate ids, the last title wins in the reverse
        // map.
        masterMap.clear()
        masterReverseMap.clear()
        _masterPairs.value.forEach { (id, title) ->
            masterMap[title] = id
            masterReverseMap[id] = title
        }



        // Маппинг по second (TITLE) -> first (VALUE) и обратно
        varietyMap.clear()
        varietyReverseMap.clear()
        _varietyPairs.value.forEach { (id, title) ->
            varietyMap[title] = id
            varietyReverseMap[id] = title
        }

        breedMap.clear()
        breedReverseMap.clear()
        _breedPairs.value.forEach { (id, title) ->
            breedMap[title] = id
            breedReverseMap[id] = title
        }

        agentMap.clear()
        agentReverseMap.clear()
        _agentPairs.value.forEach { (id, title) ->
            agentMap[title] = id
            agentReverseMap[id] = title
        }
    }


    /**
     * Launches one collector per lookup stream in viewModelScope, so each stops when the ViewModel
     * is cleared; every emission replaces its pair list before the maps are rebuilt.
     */
    private fun observeAndBuild() {
        viewModelScope.launch {
            lookupRepo.observeMasterPairs().collect {
                _masterPairs.value = it; rebuildMaps()
            }
        }
        viewModelScope.launch {
            lookupRepo.observeVarietyPairs().collect { _varietyPairs.value = it; rebuildMaps() }
        }
        viewModelScope.launch {
            lookupRepo.observeBreedPairs().collect { _breedPairs.value = it; rebuildMaps() }
        }
        viewModelScope.launch {
            lookupRepo.observeAgentPairs().collect { _agentPairs.value = it; rebuildMaps() }
        }
    }

    /**
     * These lookups read the maps as of the last rebuild and return null for an unknown id or
     * title.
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
     * Writing this key drives _savedFilterType and so the labels in uiState; it changes neither
     * the period nor the filtered sales.
     */
    fun setFiltering(requestType: SaleFilterType) {
        savedStateHandle["LUMBER_FILTER_SAVED_STATE_KEY"] = requestType

    }

    /**
     * Keeps sales that are not pending deletion, fall inside the period and match the selected
     * master, then orders them newest first.
     */
    private fun filterSales(
        receipts: List<Sale>,
        periodSelection: PeriodSelection,
        params: SalesFilterUiState
    ): List<Sale> {
        val salesFiltered = ArrayList<Sale>()
        for (sale in receipts) {
            // Исключаем продажи, ожидающие удаления
            val matchesCategory = sale.syncStatus != SyncStatus.PENDING_DELETE

            val matchesDate =
                isDateInPeriod(sale.date, periodSelection)

            // A null masterId keeps every owner; otherwise only sales whose ownerId equals it
            // pass.
            val matchesMaster =
                uiStateSelectedParameters.value.masterId == null ||
                        sale.ownerId == uiStateSelectedParameters.value.masterId


            // Если все условия выполнены - добавляем
            if (matchesCategory && matchesDate && matchesMaster) {
                salesFiltered.add(sale)
            }
        }
        // sortedByDescending is stable, so sales on the same date keep the repository order.
        return salesFiltered.sortedByDescending { it.date } // Сортировка по убыванию даты
    }

    /**
     * Both bounds are inclusive, and a period whose start is after its end matches no date.
     */
    fun isDateInPeriod(date: LocalDate, period: PeriodSelection): Boolean {
        return date >= period.start && date <= period.end
    }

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

    fun logout(){
        authRepo.logout()
    }

    /**
     * Clamps the new start to today and pushes the end forward if the start passes it. Example
     * with today day 10 and period 3..5: day 7 gives 7..7, and day 12 gives 10..10.
     */
    fun safeSetStartDate(date: LocalDate) {
        val today = LocalDate.now()
        var start = date
        if (start.isAfter(today)) start = today
        var end = if (start.isAfter(period.value.end)) start else period.value.end
        if (end.isAfter(today)) end = today

        // сохранить и уведомить VM
        savedStateHandle[KEY_PERIOD_START] = fromLocalDate(start)
        // Both bounds are saved before _period changes, so init can restore the pair after
        // recreation.
        savedStateHandle[KEY_PERIOD_END] = fromLocalDate(end)
        _period.value = PeriodSelection(start, end)

        loadSales()
    }

    /**
     * Clamps the end to today and pulls the start back if the end falls before it. Example with
     * period 5..8 and today day 10: day 3 gives 3..3, and day 15 gives 5..10.
     */
    fun safeSetEndDate(date: LocalDate) {
        val today = LocalDate.now()
        var end = date
        if (end.isAfter(today)) end = today
        val start = if (end.isBefore(period.value.start)) end else period.value.start

        savedStateHandle[KEY_PERIOD_START] = fromLocalDate(start)
        savedStateHandle[KEY_PERIOD_END] = fromLocalDate(end)
        _period.value = PeriodSelection(start, end)

        loadSales()
    }


    /**
     * The title "Все" clears the filter; any other title is looked up in masterMap, and a title
     * missing there also yields null.
     */
    fun updateMasterByName(master: String) {
        if (master != "Все") {
            val masterId = getValueIdByTitleMaster(master)
            _uiStateSelectedParameters.update { it.copy(masterId = masterId) }
            savedStateHandle[KEY_SELECTED_MASTER_ID] = masterId
        } else {
            _uiStateSelectedParameters.update { it.copy(masterId = null) }
            savedStateHandle[KEY_SELECTED_MASTER_ID] = null
        }
        // The new masterId alone re-filters through the combine; loadSales additionally refreshes
        // the repository.
        loadSales()
    }

    /**
     * Arguments may come in either order; equal dates give a one-day range. Both bounds are
     * clamped to today. Example: (day 12, day 3) with today day 10 gives 3..10.
     */
    fun setPeriod(start: LocalDate, end: LocalDate) {
        var finalStart = if (start.isBefore(end)) start else end
        var finalEnd = if (start.isBefore(end)) end else start
        val today = LocalDate.now()
        if (finalEnd.isAfter(today)) finalEnd = today
        if (finalStart.isAfter(today)) finalStart = today

        // These saved ISO strings are what init reads back under the same keys.
        savedStateHandle[KEY_PERIOD_START] = fromLocalDate(finalStart)
        savedStateHandle[KEY_PERIOD_END] = fromLocalDate(finalEnd)
        _period.value = PeriodSelection(finalStart, finalEnd)

        loadSales()
    }

    /**
     * Sets the loading flag before launching so the state shows loading at once; the flag clears
     * only after refresh returns.
     */
    private fun loadSales() {
        _isLoading.value = true
        viewModelScope.launch {
            saleRepository.refresh()
            _isLoading.value = false
        }
    }

    /**
     * Sums as Double, and an empty list gives 0.0.
     */
    private fun calculateTotalVolume(sales: List<Sale>): Double {
        var total = 0.0
        for (sale in sales) {
            total += sale.contentVolume.toDouble()
        }
        return total
    }

    private fun calculateTotalPrice(sales: List<Sale>): Double {
        var total = 0.0
        for (sale in sales) {
            total += sale.contentPrice.toDouble()
        }
        return total
    }


    /**
     * Clears the message after the screen shows it, so the same message is not shown again.
     */
    fun snackbarMessageShown() {
        _userMessage.value = null
    }

    /**
     * Returns the launched Job and changes no state of this class.
     */
    fun deleteSale(sale: Sale) = viewModelScope.launch {
        saleRepository.deleteSale(sale.id)

    }

    private fun showSnackbarMessage(message: Int) {
        _userMessage.value = message
    }

    /**
     * Refreshes the lookups and then the sales in sequence inside one coroutine, clearing the
     * loading flag only after all five calls return.
     */
    fun refresh() {
        _isLoading.value = true
        viewModelScope.launch {
            lookupRepo.refreshVarieties()
            lookupRepo.refreshBreeds()
            lookupRepo.refreshAgents()
            lookupRepo.refreshCarriers()
            saleRepository.refresh()
            _isLoading.value = false
        }
    }


    /**
     * The when covers both filter types, so a new SaleFilterType needs a branch here and an entry
     * in dateCases.
     */
    private fun getFilterUiInfo(requestType: SaleFilterType): FilteringUiInfo {
        return when (requestType) {
            SaleFilterType.TODAY_SALE -> FilteringUiInfo(
                R.string.label_today,
                R.string.no_sales_today,
                R.drawable.app_icon_2
            )

            SaleFilterType.YESTERDAY_SALE -> FilteringUiInfo(
                R.string.label_yesterday, R.string
                    .no_sales_yesterday,
                R.drawable.app_icon_2
            )
        }

    }
}
