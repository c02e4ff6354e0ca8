/*
 * ViewModel for an enterprise statistics screen: it holds the selected date period and optional
 * master and factory filters, keeps them in SavedStateHandle, and asks EnterpriseStatsRepository
 * for stats whenever one of them changes. Lookup lists from LookupRepository are combined,
 * published as (id, title) pairs and indexed both ways so titles picked in the UI map back to ids.
 * loadStats cancels any earlier request, so only the latest result reaches uiState. On creation,
 * init restores the period and filters, starts observing lookups, then schedules a sync that loads
 * stats only if the last recorded sync is more than 5 seconds old.
 */
package com.draromex.manager.app.ui.manager.statistic

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torbero.manager.app.data.repository.AuthRepository
import com.torbero.manager.app.data.repository.LookupRepository
import com.torbero.manager.app.data.userdata.AuthPreferences
import com.draromex.manager.app.data.repository.EnterpriseStatsRepository
import com.draromex.manager.app.util.NetworkResult
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class EnterpriseStatsViewModel @Inject constructor(
    private val repository: EnterpriseStatsRepository,
    private val lookupRepo: LookupRepository,
    private val authPrefs: AuthPreferences,
    private val authRepo: AuthRepository,
    private val savedStateHandle: SavedStateHandle

) : ViewModel() {
    /**
     * Each job is replaced on every new launch, and the previous one is cancelled first, so at
     * most one sync and one stats load run at a time.
     */
    private var syncJob: Job? = null
    private var statsJob: Job? = null

    companion object {
        private const val LAST_SYNC_TIME_KEY_STATS = "lastSyncTimeKeyStats"
        private const val KEY_PERIOD_START = "enterprise_stats_period_start"
        private const val KEY_PERIOD_END = "enterprise_stats_period_end"
        private const val KEY_SELECTED_MASTER_ID = "enterprise_stats_selected_master_id"
        private const val KEY_SELECTED_FACTORY_ID = "enterprise_stats_selected_factory_id"
    }

    /**
     * Kept in SavedStateHandle, so it survives process recreation. A missing value reads as 0, so
     * a fresh ViewModel always passes the 5-second check. For example, now = 10_000 and last = 0
     * gives 10_000 > 5000, so it syncs.
     */
    private val lastSyncTime: Long
        get() = savedStateHandle[LAST_SYNC_TIME_KEY_STATS] ?: 0L

    fun logout() = authRepo.logout()

    private fun scheduleDelayedSync() {
        syncJob?.cancel()
        syncJob = viewModelScope.launch {
            val now = System.currentTimeMillis()
            val timeSinceLastSync = now - lastSyncTime

            // Если прошло более 5 секунд с последней синхронизации
            if (timeSinceLastSync > 5000L) {
                performSync() // Выполняем синхронизацию
            }
        }
    }

    /**
     * loadStats only launches its coroutine and returns, so the timestamp is written once the load
     * has started, not after it finishes.
     */
    private suspend fun performSync() {
        try {
            loadStats() // Обновляем данные

            // Сохраняем время последней синхронизации
            savedStateHandle[LAST_SYNC_TIME_KEY_STATS] = System.currentTimeMillis()
        } catch (e: Exception) {
            // Логируем ошибку
            Timber.e(e, "Sync failed")
        }
    }

    override fun onCleared() {
        super.onCleared()
        syncJob?.cancel()
    }

    /**
     * Read once when the ViewModel is built and not observed afterwards.
     */
    val userName = authPrefs.getUserName()

    /**
     * A data class, so the outer distinctUntilChanged compares both lists by equality and skips
     * emissions that are equal.
     */
    private data class CombinedLookupData(
        val master: List<Pair<String, String>>,
        val factory: List<Pair<String, String>>
    )

    private val _uiStateSelectedParameters = MutableStateFlow(StatisticFilterUiState())
    val uiStateSelectedParameters = _uiStateSelectedParameters.asStateFlow()

    /**
     * Today–today is only a placeholder; init replaces it with the restored period.
     */
    private val _period = MutableStateFlow(
        PeriodSelection(LocalDate.now(), LocalDate.now())
    )
    val period: StateFlow<PeriodSelection> = _period

    private val _uiState = MutableStateFlow<EnterpriseStatsUiState>(EnterpriseStatsUiState.Loading)
    val uiState: StateFlow<EnterpriseStatsUiState> = _uiState

    // Показывать ли диалог выбора дат
    private val _showDatePicker = MutableStateFlow(false)
    val showDatePicker: StateFlow<Boolean> = _showDatePicker

    // Пары (id, title)
    private val _masterPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val masterPairs: StateFlow<List<Pair<String, String>>> = _masterPairs

    private val _factoryPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val factoryPairs: StateFlow<List<Pair<String, String>>> = _factoryPairs

    /**
     * If two entries share a title, the later one overwrites the earlier here. The reverse map
     * still holds both ids.
     */
    private val masterMap = mutableMapOf<String, String>() // title -> id

    private val masterReverseMap = mutableMapOf<String, String>() // id -> title

    private val factoryMap = mutableMapOf<String, String>() // title -> id
    private val factoryReverseMap = mutableMapOf<String, String>() // id -> title

    /**
     * toLocalDate returns null for a missing or malformed string, so each bound falls back to
     * today on its own. The saved ids are restored as they are and are not checked against the
     * lookup lists.
     */
    init {
        // Восстановление периода из SavedStateHandle или используем сегодняшний день как значение по умолчанию
        val savedStart = toLocalDate(savedStateHandle.get<String>(KEY_PERIOD_START))
        val savedEnd = toLocalDate(savedStateHandle.get<String>(KEY_PERIOD_END))

        val initialStart = savedStart ?: LocalDate.now()
        val initialEnd = savedEnd ?: LocalDate.now()

        _period.value = PeriodSelection(initialStart, initialEnd)

        val savedMasterId = savedStateHandle.get<String>(KEY_SELECTED_MASTER_ID)
        val savedFactoryId = savedStateHandle.get<String>(KEY_SELECTED_FACTORY_ID)

        // Восстанавливаем ID мастера и завода
        _uiStateSelectedParameters.value =
            StatisticFilterUiState(
                masterId = savedMasterId,
                factoryId = savedFactoryId
            )

        observeAndBuild() // Синхронизируем списки

        // Отложенная синхронизация
        scheduleDelayedSync()
    }

    /**
     * Built from the current pairs on each access, so it is empty until the first lookup emission
     * arrives.
     */
    val masterTitles: List<String>
        get() = _masterPairs.value.map { it.second }

    val factoryTitles: List<String>
        get() = _factoryPairs.value.map { it.second }

    // Функция для обновления мап с актуальными данными
    private fun rebuildMaps() {
        // Обновляем masterMap
        masterMap.clear()
        masterReverseMap.clear()
        // The pairs are destructured as (id, title), the same order as the pair flows.
        _masterPairs.value.forEach { (id, title) ->
            masterMap[title] = id
            masterReverseMap[id] = title
        }

        // Обновляем factoryMap
        factoryMap.clear()
        factoryReverseMap.clear()
        _factoryPairs.value.forEach { (id, title) ->
            factoryMap[title] = id
            factoryReverseMap[id] = title
        }
    }

    private fun observeAndBuild() {
        viewModelScope.launch {
            // combine emits only after both lookup flows have emitted at least once, so the maps
            // stay empty until then.
            combine(
                lookupRepo.observeMasterPairs().distinctUntilChanged(),
                lookupRepo.observeFactoryPairs().distinctUntilChanged()
            ) { master, factory ->
                CombinedLookupData(master, factory)
            }
                .distinctUntilChanged()
                .collect { data ->
                    _masterPairs.value = data.master
                    // rebuildMaps reads from these flows, so they must be assigned before it runs.
                    _factoryPairs.value = data.factory
                    // Перестраиваем мапы при обновлении данных
                    rebuildMaps()
                }
        }
    }

    /**
     * Returns null for an unknown id, or before the lookups have loaded.
     */
    fun getTitleByValueMasterId(id: String): String? {
        return masterReverseMap[id]
    }

    fun getTitleByValueFactoryId(id: String): String? {
        return factoryReverseMap[id]
    }

    fun getValueIdByTitleFactory(title: String): String? {
        return factoryMap[title]
    }

    fun getValueIdByTitleMaster(title: String): String? {
        return masterMap[title]
    }

    /**
     * "Все" is the all-masters option and clears the filter. Any title missing from masterMap also
     * yields a null id, which has the same effect.
     */
    fun updateMasterByName(master: String) {
        if (master != "Все") {
            val valueId = getValueIdByTitleMaster(master)
            _uiStateSelectedParameters.update {
                it.copy(masterId = valueId)
            }
            // Writing null here means init restores no master filter.
            savedStateHandle[KEY_SELECTED_MASTER_ID] = valueId
        } else {
            _uiStateSelectedParameters.update { it.copy(masterId = null) }
            savedStateHandle[KEY_SELECTED_MASTER_ID] = null
        }
        loadStats()
    }

    /**
     * Same as updateMasterByName but for the factory filter. The id is sent to the repository as
     * sawmillId.
     */
    fun updateFactoryByName(factory: String) {
        if (factory != "Все") {
            val valueId = getValueIdByTitleFactory(factory)
            _uiStateSelectedParameters.update {
                it.copy(factoryId = valueId)
            }
            savedStateHandle[KEY_SELECTED_FACTORY_ID] = valueId
        } else {
            _uiStateSelectedParameters.update { it.copy(factoryId = null) }
            savedStateHandle[KEY_SELECTED_FACTORY_ID] = null
        }
        loadStats()
    }

    fun openDatePicker() {
        _showDatePicker.value = true
    }

    /**
     * The lookup refreshes run in their own coroutine. loadStats starts right away without waiting
     * for them.
     */
    fun refresh() {
        viewModelScope.launch {
            lookupRepo.refreshMasters()
            lookupRepo.refreshFactories()
        }
        loadStats()
    }

    /**
     * Orders the two dates and clamps both to today. For example, start = today+2 and end =
     * today-3 give s = today-3 and e = today+2, which is clamped to today.
     */
    fun setPeriod(start: LocalDate, end: LocalDate) {
        // гарантируем start <= end
        val s = minOf(if (start.isAfter(end)) end else start, LocalDate.now())
        val e = if (start.isAfter(end)) start else end
        val today = LocalDate.now()
        val safeEnd = if (e.isAfter(today)) today else e
        _period.value = PeriodSelection(s, safeEnd)

        // Сохраняем в SavedStateHandle
        savedStateHandle[KEY_PERIOD_START] = fromLocalDate(s)
        savedStateHandle[KEY_PERIOD_END] = fromLocalDate(safeEnd)

        loadStats()
    }

    // Диалоги выбора дат
    private val _showStartDatePicker = MutableStateFlow(false)
    /**
     * Separate flags from showDatePicker, one for each bound. The UI must call the matching close
     * function to reset them.
     */
    val showStartDatePicker: StateFlow<Boolean> = _showStartDatePicker

    private val _showEndDatePicker = MutableStateFlow(false)
    val showEndDatePicker: StateFlow<Boolean> = _showEndDatePicker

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

    // Преобразование из LocalDate в String (ISO формат)
    fun fromLocalDate(date: LocalDate?): String? = date?.format(DateTimeFormatter.ISO_LOCAL_DATE)

    // Преобразование из String в LocalDate
    fun toLocalDate(dateString: String?): LocalDate? = dateString?.let {
        // A malformed string returns null instead of throwing, so init falls back to today.
        try {
            LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE)
        } catch (e: DateTimeParseException) {
            null
        }
    }

    /**
     * Moving the start past the current end pulls the end forward to match. For example, a period
     * of today-5..today-3 with start set to today-1 becomes today-1..today-1.
     */
    fun safeSetStartDate(date: LocalDate) {
        val today = LocalDate.now()
        // нельзя выбрать будущее
        val safeStart = if (date.isAfter(today)) today else date
        val safeEnd = if (safeStart.isAfter(_period.value.end)) safeStart else _period.value.end
        val finalEnd = if (safeEnd.isAfter(today)) today else safeEnd

        _period.value = PeriodSelection(safeStart, finalEnd)

        // Сохраняем в SavedStateHandle
        savedStateHandle[KEY_PERIOD_START] = fromLocalDate(safeStart)
        savedStateHandle[KEY_PERIOD_END] = fromLocalDate(finalEnd)

        loadStats()
    }

    /**
     * Mirror of safeSetStartDate. For example, a period of today-3..today-1 with end set to
     * today-5 becomes today-5..today-5, because the start moves down to the end.
     */
    fun safeSetEndDate(date: LocalDate) {
        val today = LocalDate.now()
        val safeEnd = if (date.isAfter(today)) today else date
        // если конец раньше начала, начало сдвигается на конец
        val safeStart = if (safeEnd.isBefore(_period.value.start)) safeEnd else _period.value.start
        _period.value = PeriodSelection(safeStart, safeEnd)

        // Сохраняем в SavedStateHandle
        savedStateHandle[KEY_PERIOD_START] = fromLocalDate(safeStart)
        savedStateHandle[KEY_PERIOD_END] = fromLocalDate(safeEnd)

        loadStats()
    }


    /**
     * Controls only the single date dialog flag, not the start and end picker flags.
     */
    fun toggleDatePicker(show: Boolean) {
        _showDatePicker.value = show
    }

    /**
     * Every filter or period change calls this. The period and filter ids are read inside the
     * coroutine when it runs, not when the function is called.
     */
    fun loadStats() {
        statsJob?.cancel()
        statsJob = viewModelScope.launch {
            // запускаем загрузку
            _uiState.value = EnterpriseStatsUiState.Loading

            val result = repository.getStats(
                startDate = _period.value.start,
                endDate = _period.value.end,
                sawmillId = uiStateSelectedParameters.value.factoryId,
                masterId = uiStateSelectedParameters.value.masterId,
            )
            // A newer loadStats has cancelled this one: its result must not overwrite the state.
            ensureActive()

            val newState: EnterpriseStatsUiState = when (result) {
                is NetworkResult.Success -> {
                    // The today flag comes from the repository's own check of the current period
                    // bounds, whether the load succeeded or failed.
                    val isTodayPeriod = repository.isTodayPeriod(_period.value.start, _period.value.end)

                    EnterpriseStatsUiState.Success(
                        data = result.data!!,
                        isToday = isTodayPeriod
                    )
                }
                is NetworkResult.Error -> {
                    val isTodayPeriod = repository.isTodayPeriod(_period.value.start, _period.value.end)

                    // A null error message falls back to a fixed Russian text meaning "unknown
                    // error".
                    EnterpriseStatsUiState.Error(
                        message = result.message ?: "Неизвестная ошибка",
                        isToday = isTodayPeriod
                    )
                }
                is NetworkResult.Loading -> EnterpriseStatsUiState.Loading
            }
            _uiState.value = newState
        }
    }

}
