/*
 * Collects logs entered one diameter at a time for a receipt, then writes them to the timber
 * repository as grouped records. The chosen variety id and length text live in a
 * selected-parameters flow; addOne stamps each new entry with them and merges it into the last row
 * when all three keys match. Entries, the loading flag and the snackbar message combine into
 * uiState, which also carries the total count and a volume looked up in the injected table, with
 * interpolation or a cylinder formula when no exact key exists. Lookup repository flows feed the
 * variety and breed pair lists and rebuild the title/id maps. saveAll sets isSaved only after
 * every grouped write returns.
 */
package com.draromex.manager.app.ui.master.addeditreceipts

import com.draromex.manager.app.ui.ADD_EDIT_RESULT_OK
import com.draromex.manager.app.ui.DELETE_RESULT_OK
import com.draromex.manager.app.ui.EDIT_RESULT_OK
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.torbero.manager.app.data.repository.LookupRepository
import com.torbero.manager.app.data.repository.TimberRepository
import com.torbero.manager.app.util.whileUiSubscribed
import com.draromex.manager.app.R
import com.draromex.manager.app.ui.TimbersAdd
import com.draromex.manager.app.ui.master.timber.TimberSelectedDataUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

const val TIMBER_LENGTH_SAVED_STATE_KEY = "TIMBER_LENGTH_SAVED_STATE_KEY"
const val TIMBER_VARIETY_SAVED_STATE_KEY = "TIMBER_VARIETY_SAVED_STATE_KEY"
const val TIMBER_FILTER_SAVED_STATE_KEY = "TIMBER_FILTER_SAVED_STATE_KEY"

/**
 * gostTable maps a (diameter, length) key to the volume of one log; uiState passes it to
 * calculateGostVolume on every recomputation.
 */
@HiltViewModel
class FirstFillViewModel @Inject constructor(
    private val timberRepository: TimberRepository,
    private val savedStateHandle: SavedStateHandle,
    private val lookupRepo: LookupRepository,
    private val gostTable: Map<Pair<Int, Double>, Double>
) : ViewModel() {

    /**
     * Route arguments decoded from saved state; only receiptId is read, when saving.
     */
    private val args: TimbersAdd = savedStateHandle.toRoute<TimbersAdd>()

    /**
     * addOne reads both the variety id and the length text from here when stamping new entries,
     * and init sets the variety id to the repository's first one.
     */
    private val _uiStateSelectedParameters = MutableStateFlow(TimberSelectedDataUiState())
    val uiStateSelectedParameters: StateFlow<TimberSelectedDataUiState> =
        _uiStateSelectedParameters.asStateFlow()

    /**
     * Becomes true once saveAll has written every group; nothing here resets it.
     */
    private val _isSaved = MutableStateFlow(false)
    val  isSaved = _isSaved.asStateFlow()

    /**
     * Titles must be unique: if two pairs share a title, varietyMap keeps only the id seen last.
     */
    private val varietyMap: MutableMap<String, String> by lazy { mutableMapOf() } // title -> id
    private val varietyReverseMap: MutableMap<String, String> by lazy { mutableMapOf() } // id -> title
    private val breedMap: MutableMap<String, String> by lazy { mutableMapOf() } // title -> id
    private val breedReverseMap: MutableMap<String, String> by lazy { mutableMapOf() } // id -> title

    /**
     * Holds (id, title) pairs; a direct write to this internal flow does not rebuild the lookup
     * maps until the next repository emission.
     */
    internal val _varietyPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val varietyPairs: StateFlow<List<Pair<String, String>>> = _varietyPairs

    internal val _breedPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val breedPairs: StateFlow<List<Pair<String, String>>> = _breedPairs

    /**
     * A string resource id for the snackbar, or null when nothing is pending.
     */
    private val _userMessage: MutableStateFlow<Int?> = MutableStateFlow(null)
    private val _isLoading = MutableStateFlow(false)

    private val _entries = MutableStateFlow<List<FillEntry>>(emptyList())
    val entries: StateFlow<List<FillEntry>> = _entries.asStateFlow()

    /**
     * Recomputes on any change of the three sources; e.g. one row of 3 logs at diameter 20, length
     * 4.0 gives numberAllOfDay 3 and volume table[(20, 4.0)] × 3. The initial value reports
     * loading until the first combination, since _isLoading is never set to true.
     */
    val uiState: StateFlow<TimberUiStateFirst> = combine(_isLoading, _userMessage, _entries) { isLoading, userMessage, entries ->
        TimberUiStateFirst(
            items = entries, isLoading = isLoading, userMessage = userMessage, numberAllOfDay = sumTotalNumber(entries), volumeAllOfDay = calculateGostVolume(entries, gostTable)
        )
    }
        .stateIn(viewModelScope, whileUiSubscribed, TimberUiStateFirst(isLoading = true))

    init {
        observeAndBuild()

        // The loop re-reads state and refetches until no other update landed during the suspended
        // call, so a length edited meanwhile is kept while varietyId is set to the first variety.
        viewModelScope.launch {
            var oldState: TimberSelectedDataUiState
            var firstVarietyId: String
            do {
                oldState = _uiStateSelectedParameters.value
                firstVarietyId = lookupRepo.getFirstVarietyId()
            } while (!_uiStateSelectedParameters.compareAndSet(oldState, oldState.copy(varietyId = firstVarietyId)))
        }
    }

    /**
     * Titles come in the order the repository emitted them; the list is empty until the first
     * emission.
     */
    fun getVarietyTitles(): List<String> = _varietyPairs.value.map { it.second }
    fun getBreedTitles(): List<String> = _breedPairs.value.map { it.second }

    /**
     * Clears both directions before refilling, so an id that left the list no longer resolves.
     */
    private fun rebuildMaps() {
        varietyMap.clear(); varietyReverseMap.clear()
        _varietyPairs.value.forEach { (id, title) ->
            varietyMap[title] = id
            varietyReverseMap[id] = title
        }
        breedMap.clear(); breedReverseMap.clear()
        _breedPairs.value.forEach { (id, title) ->
            breedMap[title] = id
            breedReverseMap[id] = title
        }
    }

    /**
     * Two independent collectors; an emission from either replaces its list and rebuilds all four
     * maps from the latest of both lists.
     */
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
     * These lookups return null for an id or title not in the latest lists, including before the
     * first emission.
     */
    fun getTitleByValueVariety(id: String): String? = varietyReverseMap[id]
    fun getValueByTitleVariety(title: String): String? = varietyMap[title]
    fun getTitleByValueBreed(id: String): String? = breedReverseMap[id]
    fun getValueByTitleBreed(title: String): String? = breedMap[title]

    private fun sumTotalNumber(timbers: List<FillEntry>): Int {
        return timbers.sumOf { it.count }
    }

    /**
     * An unknown title stores an empty varietyId rather than keeping the previous one, and entries
     * added afterwards carry that empty id.
     */
    fun updateVarietyByName(variety: String) {
        val varietyId = getValueByTitleVariety(variety) ?: ""
        _uiStateSelectedParameters.update { it.copy(varietyId = varietyId) }
    }

    /**
     * Kept as raw text; addOne parses it, and text that is not a number becomes 0f in new rows.
     */
    fun updateLength(newLength: String) {
        _uiStateSelectedParameters.update { it.copy(length = newLength) }
    }

    /**
     * Only the last row can merge: after a row (A, 4.0, 20, ×2), addOne(20) makes it ×3, while
     * addOne(22) then addOne(20) leaves three rows. Unparsable length text gives null, which never
     * equals a stored length, so each call adds a new 0f row.
     */
    fun addOne(diameter: Int) {
        val list = _entries.value.toMutableList()
        val last = list.lastOrNull()
        if (last != null && last.diameter == diameter && last.length == uiStateSelectedParameters.value.length.toFloatOrNull()
            && last.varietyId == uiStateSelectedParameters.value.varietyId
            ) {
            list[list.lastIndex] = last.copy(count = last.count + 1)
        } else {
            list.add(
                FillEntry(
                varietyId = uiStateSelectedParameters.value.varietyId,
                length = uiStateSelectedParameters.value.length.toFloatOrNull() ?: 0f,
                diameter = diameter,
                count = 1
                )
            )
        }
        // Publishing a fresh copy with changed content is what makes the flow emit.
        _entries.value = list
    }

    /**
     * An out-of-range index is ignored, so a stale index from the UI after a removal does nothing.
     */
    fun increaseAt(index: Int) {
        val list = _entries.value.toMutableList()
        if (index !in list.indices) return
        val it = list[index]
        list[index] = it.copy(count = it.count + 1)
        _entries.value = list
    }

    /**
     * Removing the row shifts every later index down by one.
     */
    fun decreaseAt(index: Int) {
        val list = _entries.value.toMutableList()
        if (index !in list.indices) return
        val it = list[index]
        if (it.count > 1) {
            list[index] = it.copy(count = it.count - 1)
        } else {
            list.removeAt(index) // при 0 удаляем строку
        }
        _entries.value = list
    }

    /**
     * Drops the whole row whatever its count; an invalid index is ignored.
     */
    fun removeAt(index: Int) {
        val list = _entries.value.toMutableList()
        if (index !in list.indices) return
        list.removeAt(index)
        _entries.value = list
    }

    /**
     * Leaves the selected variety and length untouched.
     */
    fun clearAll() { _entries.value = emptyList() }

    /**
     * Sums per-row volume times count. An exact (diameter, length) key wins; otherwise the lengths
     * listed for that diameter drive interpolation or extrapolation, and a diameter absent from
     * the table uses the cylinder formula.
     */
    fun calculateGostVolume(
        logs: List<FillEntry>,
        table: Map<Pair<Int, Double>, Double> // diameter to length to volume
    ): Double {
        return logs.sumOf { log ->
            val d = log.diameter
            val l = log.length.toDouble()
            val volume = table[d to l] ?: run {
                // Запасной вариант: объём цилиндра
                fun cylinderFallback(): Double {
                    // d / 100 scales the diameter; e.g. d = 20, l = 4.0 gives π·0.2²/4·4 ≈ 0.126.
                    val r = d / 100.0
                    return Math.PI * r * r / 4 * l
                }

                // Находим ближайшие длины для интерполяции
                val availableLengths = table.keys
                    .filter { it.first == d }.map { it.second }.distinct().sorted()

                // No lengths listed for this diameter: the same cylinder formula, written inline.
                if (availableLengths.isEmpty()) {
                    // fallback: формула без поправки
                    val r = d / 100.0
                    Math.PI * r * r / 4 * l
                } else {
                    // Находим ближайшие длины
                    val prev = availableLengths.filter { it < l }.maxOrNull()
                    val next = availableLengths.filter { it > l }.minOrNull()

                    when {
                        // Between two listed lengths: with 4.0 → 0.10 and 6.0 → 0.16, l = 5.0
                        // gives 0.10 + 1.0·0.06/2 = 0.13. The !! holds because both lengths came
                        // from this diameter's own keys.
                        prev != null && next != null -> {
                            val volPrev = table[d to prev]!!
                            val volNext = table[d to next]!!
                            if (next == prev) cylinderFallback()
                            else {
                                // Линейная интерполяция
                                volPrev + (l - prev) * (volNext - volPrev) / (next - prev)
                            }
                        }
                        // l is below every listed length: the two smallest are used, so 4.0 → 0.10
                        // and 6.0 → 0.16 with l = 3.0 give 0.10 − 0.03 = 0.07; a single listed
                        // length falls back to the cylinder.
                        next != null -> {
                            // Ближайшая длина больше нужной, экстраполируем по двум ближайшим
                            val nextTwo = availableLengths.filter { it > l }.take(2)
                            if (nextTwo.size < 2) {
                                cylinderFallback()
                            } else {
                                val l1 = nextTwo[0]
                                val l2 = nextTwo[1]
                                val v1 = table[d to l1]!!
                                val v2 = table[d to l2]!!
                                if (l2 == l1) cylinderFallback()
                                else {
                                    // Линейная экстраполяция
                                    v1 + (l - l1) * (v2 - v1) / (l2 - l1)
                                }
                            }
                        }
                        // l is above every listed length: the two largest are used, so 4.0 → 0.10
                        // and 6.0 → 0.16 with l = 7.0 give 0.10 + 3·0.03 = 0.19; a single listed
                        // length falls back to the cylinder.
                        prev != null -> {
                            // Ближайшая длина меньше нужной, экстраполируем по двум ближайшим
                            val prevTwo = availableLengths.filter { it < l }.takeLast(2)
                            if (prevTwo.size < 2) {
                                cylinderFallback()
                            } else {
                                val l1 = prevTwo[prevTwo.size - 2]
                                val l2 = prevTwo[prevTwo.size - 1]
                                val v1 = table[d to l1]!!
                                val v2 = table[d to l2]!!
                                if (l2 == l1) cylinderFallback()
                                else {
                                    // Линейная экстраполяция
                                    v1 + (l - l1) * (v2 - v1) / (l2 - l1)
                                }
                            }
                        }
                        else -> {
                            // Нет подходящих значений — fallback
                            cylinderFallback()
                        }
                    }
                }
            }
            // The volume of one piece times count, so a merged row of 5 counts five logs.
            volume * log.count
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
     * Clears the id so it stops appearing in uiState; until then the same message stays there.
     */
    fun snackbarMessageShown() {
        _userMessage.value = null
    }

    private fun showSnackbarMessage(message: Int) {
        _userMessage.value = message
    }

    /**
     * Regroups rows split by other adds, so (A, 4, 20, ×2), (A, 4, 22, ×1), (A, 4, 20, ×1) become
     * groups 20 → 3 and 22 → 1, written one after another. Calls made before a failure are not
     * undone here.
     */
    fun saveAll() {
        viewModelScope.launch {
            // Count is left out of the key so rows that differ only in count collapse into one
            // group.
            data class Key(val varietyId: String, val length: Float, val diameter: Int)

            val grouped = _entries.value.groupBy {
                Key(it.varietyId, it.length, it.diameter)
            }.mapValues { (_, v) -> v.sumOf { it.count } }

            try {
                grouped.forEach { (key, qty) ->
                    timberRepository.createTimber(
                        receiptId = args.receiptId, varietyId = key.varietyId,
                        diameter = key.diameter, length = key.length,
                        number = qty
                    )
                }
                // Set only after every write succeeded, so the screen is signalled as saved
                // only then.
                _isSaved.update { true }
            } catch (e: Exception) {
                // Rethrowing cancellation lets the coroutine end when viewModelScope is cancelled
                // instead of reporting a failed save.
                if (e is kotlinx.coroutines.CancellationException) throw e
                // при ошибке сохранения экран не закрывается, записи остаются в списке
                showSnackbarMessage(R.string.operation_failed)
            }
        }
    }
}
