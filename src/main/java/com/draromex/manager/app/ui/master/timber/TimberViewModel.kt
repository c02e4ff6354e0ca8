/*
 * Backs a list of the timber entries of one receipt, whose id comes from the navigation route, and
 * exposes actions to add, increment, decrement and delete them. The repository stream for that
 * receipt is wrapped into Async states and combined with loading and message flows into uiState,
 * which also carries the piece total and a volume computed from the injected table. A separate
 * state flow holds the selected variety id and length text, and addTimber reads it to either
 * increment a matching entry or create a new one. Four lookup lists from LookupRepository are
 * mirrored into title→id and id→title maps.
 */
package com.draromex.manager.app.ui.master.timber

import com.draromex.manager.app.ui.ADD_EDIT_RESULT_OK
import com.draromex.manager.app.ui.DELETE_RESULT_OK
import com.draromex.manager.app.ui.EDIT_RESULT_OK
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.torbero.manager.app.data.entities.Timber
import com.torbero.manager.app.data.repository.LookupRepository
import com.torbero.manager.app.data.repository.TimberRepository
import com.torbero.manager.app.util.Async
import com.torbero.manager.app.util.whileUiSubscribed
import com.draromex.manager.app.R
import com.draromex.manager.app.ui.TimbersAddEdit
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.PI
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
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

const val TIMBER_LENGTH_SAVED_STATE_KEY = "TIMBER_LENGTH_SAVED_STATE_KEY"
const val TIMBER_VARIETY_SAVED_STATE_KEY = "TIMBER_VARIETY_SAVED_STATE_KEY"
const val TIMBER_FILTER_SAVED_STATE_KEY = "TIMBER_FILTER_SAVED_STATE_KEY"

/**
 * gostTable maps a (diameter, length) pair to one piece's volume, which calculateGostVolume looks
 * up before falling back to interpolation or a cylinder formula.
 */
@HiltViewModel
class TimberViewModel @Inject constructor(
    private val timberRepository: TimberRepository,
    private val savedStateHandle: SavedStateHandle,
    private val lookupRepo: LookupRepository,
    private val gostTable: Map<@JvmSuppressWildcards Pair<Int, Double>, Double>
    ) : ViewModel() {

    /* ---------- args ---------- */
    private val args = savedStateHandle.toRoute<TimbersAddEdit>()

    /* ---------- текущий длина+сорт ---------- */
    private val _uiStateSelectedParameters = MutableStateFlow(TimberSelectedDataUiState())
    /**
     * addTimber and createNewTimber read this at call time, so entries use whatever variety and
     * length are selected when they run.
     */
    val uiStateSelectedParameters = _uiStateSelectedParameters.asStateFlow()

    init {
        // Replaces the default varietyId with the repository's first variety once that suspend
        // call returns; until then the default from TimberSelectedDataUiState stays selected.
        viewModelScope.launch {
            _uiStateSelectedParameters.update { it.copy(varietyId = lookupRepo.getFirstVarietyId()) }
        }
    }

    /** Варианты названий и их id */
    private val _varietyPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    /**
     * Each pair list holds (id, title) entries as emitted by LookupRepository and stays empty
     * until the first emission.
     */
    val varietyPairs: StateFlow<List<Pair<String, String>>> = _varietyPairs

    private val _breedPairs  = MutableStateFlow<List<Pair<String,String>>>(emptyList())
    val breedPairs: StateFlow<List<Pair<String, String>>> = _breedPairs

    private val _agentPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val agentPairs: StateFlow<List<Pair<String, String>>> = _agentPairs

    private val _carrierPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val carrierPairs: StateFlow<List<Pair<String, String>>> = _carrierPairs

    /* Отображения title→id и id→title, перестраиваются в rebuildMaps() */
    private val varietyMap by lazy { mutableMapOf<String, String>() }
    /**
     * Plain mutable maps rewritten by rebuildMaps after each lookup emission; the getters read
     * them directly, so before the first emission every lookup returns null.
     */
    private val varietyReverseMap by lazy { mutableMapOf<String, String>() }

    private val breedMap by lazy { mutableMapOf<String, String>() }
    private val breedReverseMap by lazy { mutableMapOf<String, String>() }

    private val agentMap by lazy { mutableMapOf<String, String>() }
    private val agentReverseMap by lazy { mutableMapOf<String, String>() }

    private val carrierMap by lazy { mutableMapOf<String, String>() }
    private val carrierReverseMap by lazy { mutableMapOf<String, String>() }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below the pair flows and maps that observeAndBuild's collectors write.
     */
    init {
        observeAndBuild()
    }



    /* ---------- загрузки/ошибки ---------- */
    private val _userMessage = MutableStateFlow<Int?>(null)
    /**
     * Both feed uiState, but they only show there while the timber stream is in the Success state.
     */
    private val _isLoading   = MutableStateFlow(false)

    /** поток из репозитория → Async */
    private val _TimberAsync: Flow<Async<List<Timber>>> =
        timberRepository.getTimbersStream(args.receiptId)
            .map<List<Timber?>, Async<List<Timber>>> { Async.Success(it.filterNotNull()) }
            .catch { emit(Async.Error(R.string.loading_timber_error)) }

    /* ---------- UI-state ---------- */
    val uiState: StateFlow<TimberUiState> = combine(
        _isLoading, _userMessage, _TimberAsync
    ) { isLoading, userMessage, tAsync ->
        when (tAsync) {
            // Loading yields a bare loading state; Error keeps only the error text, so items,
            // totals and any pending snackbar message are dropped until a Success arrives.
            Async.Loading -> TimberUiState(isLoading = true)
            is Async.Error   -> TimberUiState(
                userMessage  = tAsync.errorMessage
            )
            is Async.Success -> TimberUiState(
                items            = tAsync.data,
                isLoading        = isLoading,
                userMessage      = userMessage,
                numberAllOfDay   = sumTotalNumber(tAsync.data),
                volumeAllOfDay   = calculateGostVolume(tAsync.data, gostTable)
            )
        }
    }.stateIn(
        scope         = viewModelScope,
        started       = whileUiSubscribed,
        initialValue  = TimberUiState(isLoading = true)
    )

    // Удобные геттеры для UI
    fun getVarietyTitles(): List<String> = _varietyPairs.value.map { it.second }
    fun getBreedTitles(): List<String>   = _breedPairs.value.map  { it.second }
    fun getAgentTitles(): List<String>   = _agentPairs.value.map  { it.second }
    fun getCarrierTitles(): List<String> = _carrierPairs.value.map{ it.second }

    // Метод для обновления мапы при изменении списка
    private fun rebuildMaps() {
        // Rebuilds all eight maps from the four current lists on any single list change; for a
        // title listed twice, the later pair's id wins, and an empty list leaves both maps empty.
        varietyMap.apply {
            clear()
            _varietyPairs.value.forEach { (id, title) -> this[title] = id }
        }
        varietyReverseMap.apply {
            clear()
            _varietyPairs.value.forEach { (id, title) -> this[id] = title }
        }

        breedMap.apply {
            clear()
            _breedPairs.value.forEach { (id, title) -> this[title] = id }
        }

        breedReverseMap.apply {
            clear()
            _breedPairs.value.forEach { (id, title) -> this[id] = title }
        }

        carrierMap.apply {
            clear()
            _carrierPairs.value.forEach { (id, title) -> this[title] = id }
        }

        carrierReverseMap.apply {
            clear()
            _carrierPairs.value.forEach { (id, title) -> this[id] = title }
        }

        agentMap.apply {
            clear()
            _agentPairs.value.forEach { (id, title) -> this[title] = id }
        }

        agentReverseMap.apply {
            clear()
            _agentPairs.value.forEach { (id, title) -> this[id] = title }
        }

    }

    private fun observeAndBuild() {
        viewModelScope.launch {
            // Each collector runs for the ViewModel's lifetime in its own coroutine, storing the
            // list before rebuildMaps reads it back from the flow value.
            lookupRepo.observeVarietyPairs().collect { list ->
                _varietyPairs.value = list
                rebuildMaps()
            }
        }
        viewModelScope.launch {
            lookupRepo.observeBreedPairs().collect { list ->
                _breedPairs.value = list
                rebuildMaps()
            }
        }
        viewModelScope.launch {
            lookupRepo.observeAgentPairs().collect { list ->
                _agentPairs.value = list
                rebuildMaps()
            }
        }
        viewModelScope.launch {
            lookupRepo.observeCarrierPairs().collect { list ->
                _carrierPairs.value = list
                rebuildMaps()
            }
        }
    }

    fun getTitleByValueVariety(id: String): String? = varietyReverseMap[id]

    fun getValueByTitleVariety(title: String): String? = varietyMap[title]


    fun getTitleByValueBreed(id: String): String? = breedReverseMap[id]
    fun getValueByTitleBreed(title: String): String? = breedMap[title]

    fun getTitleByValueAgent(id: String): String? = agentReverseMap[id]
    fun getValueAgentByTitle(title: String): String? = agentMap[title]

    fun getTitleByValueCarrier(id: String): String? = carrierReverseMap[id]
    fun getValueByTitleCarrier(title: String): String? = carrierMap[title]

    /* ---------- подсчёты ---------- */
    private fun sumTotalNumber(timbers: List<Timber>): Int =
        timbers.sumOf { it.number }

    /**
     * Volume from each log's own dimensions with no table: π·(diameter/2)²·length·number/10,000.
     * For diameter 20, length 6 and number 2: π·100·6·2/10,000 ≈ 0.377.
     */
    fun calculateTotalVolume(timbers: List<Timber>): Double =
        timbers.sumOf { t ->
            val radius = t.diameter / 2.0
            val lengthM = t.length.toDouble()
            Math.PI * radius * radius * lengthM * t.number / 10_000.0
        }

    /* ---------- обновление параметров ---------- */
    fun updateVarietyByName(variety: String) {
        // An unknown title stores an empty id, which addTimber then uses as the variety of new
        // entries.
        val varietyId = getValueByTitleVariety(variety) ?: ""
        _uiStateSelectedParameters.update { it.copy(varietyId = varietyId) }
    }
    fun updateLength(newLength: String) {
        // Kept as raw text; addTimber and createNewTimber parse it with toFloatOrNull, so text
        // that is not a number becomes length 0.
        _uiStateSelectedParameters.update { it.copy(length = newLength) }
    }


    /**
     * Sums table volume times piece count per log. Lookup order: exact (diameter, length) key,
     * then interpolation between the nearest listed lengths for that diameter, then extrapolation
     * from the two nearest on one side, else a cylinder volume.
     */
    fun calculateGostVolume(
        logs: List<Timber>,
        table: Map<Pair<Int, Double>, Double>
    ): Double =

        logs.sumOf { t ->
            val d = t.diameter
            // The stored Float length is widened to Double and keys match by exact equality, so a
            // direct hit needs a key equal to that widened value.
            val L = t.length.toDouble()

            // Точное или линейное по длине
            val v = table[d to L] ?: run {
                // Distinct lengths the table lists for this diameter, ascending, so lastOrNull and
                // firstOrNull below pick the nearest neighbours.
                val lengths = table.keys
                    .filter { it.first == d }
                    .map { it.second }
                    .distinct().sorted()

                if (lengths.isEmpty()) cylinderVolume(d, L)
                else {
                    // Найдём ближайших соседей длины
                    val lower = lengths.lastOrNull { it < L }      // левая "доступная" точка, если есть
                    val upper = lengths.firstOrNull { it > L }     // правая "доступная" точка, если есть

                    val vLower = lower?.let { table[d to it] }
                    val vUpper = upper?.let { table[d to it] }

                    when {
                        // Example: with 0.15 at length 4.0 and 0.23 at 6.0 for the same diameter,
                        // L = 5.0 gives 0.15 + 1.0·0.08/2.0 = 0.19.
                        lower != null && upper != null -> {
                            // Линейная интерполяция между двумя ближайшими
                            if (upper == lower) cylinderVolume(d, L)  // на всякий случай
                            else vLower!! + (L - lower) * (vUpper!! - vLower) / (upper - lower)
                        }
                        lower == null && upper != null -> {
                            // 3a) L меньше минимального → экстраполяция вниз (по первым двум >L)
                            val (l1, l2) = lengths.filter { it > L }.let {
                                // Only one listed length lies above L, too few for a line, so
                                // return@run makes the cylinder volume this log's value.
                                if (it.size < 2) return@run cylinderVolume(d, L)
                                it[0] to it[1]
                            }
                            // l1 and l2 come from this diameter's table keys, so both lookups hit.
                            // With 0.15 at 4.0 and 0.23 at 6.0, L = 3.0 gives 0.15 − 1.0·0.04 =
                            // 0.11.
                            val v1 = table[d to l1]!!
                            val v2 = table[d to l2]!!
                            if (l2 == l1) cylinderVolume(d, L) else v1 + (L - l1) * (v2 - v1) / (l2 - l1)
                        }
                        lower != null && upper == null -> {
                            // 3b) L больше максимального → экстраполяция вверх (по двум последним <L)
                            val (l1, l2) = lengths.filter { it < L }.let {
                                if (it.size < 2) return@run cylinderVolume(d, L)
                                // The two largest lengths below L; with 0.15 at 4.0 and 0.23 at
                                // 6.0, L = 7.0 gives 0.15 + 3.0·0.08/2.0 = 0.27.
                                it[it.size - 2] to it[it.size - 1]
                            }
                            val v1 = table[d to l1]!!
                            val v2 = table[d to l2]!!
                            if (l2 == l1) cylinderVolume(d, L) else v1 + (L - l1) * (v2 - v1) / (l2 - l1)
                        }
                        else -> cylinderVolume(d, L)
                    }
                }
            }
            // Table values are per piece, so each log's volume scales by its count; an empty list
            // sums to 0.0.
            v * t.number
        }


    /**
     * π·d²/4·L after dividing the diameter by 100; for d = 20 and L = 6.0, π·0.04/4·6 ≈ 0.1885.
     */
    private fun cylinderVolume(d: Int, L: Double): Double {
        val dm = d / 100.0
        return PI * dm * dm / 4.0 * L
    }

    /* ---------- сообщения ---------- */
    fun showEditResultMessage(result: Int) {
        // Result codes other than the three listed leave the message unchanged.
        when (result) {
            ADD_EDIT_RESULT_OK -> showSnackbarMessage(R.string.successfully_added_timber_message)
            DELETE_RESULT_OK -> showSnackbarMessage(R.string.successfully_deleted_timber_message)
            EDIT_RESULT_OK -> showSnackbarMessage(R.string.successfully_saved_timber_message)
        }
    }

    /**
     * Clearing the message stops uiState from carrying it in later Success states.
     */
    fun snackbarMessageShown() { _userMessage.value = null }

    /* ---------- CRUD / actions ---------- */
    fun deleteTimber(timber: Timber)    = viewModelScope.launch { timberRepository.deleteTimber(timber.id) }
    /**
     * Each action returns its launched Job; addTimber joins the one it starts so its lock covers
     * the repository write.
     */
    fun deleteAll()                     = viewModelScope.launch { timberRepository.deleteAllTimbers(args.receiptId) }
    fun decreaseTimber(timber: Timber)  = viewModelScope.launch { timberRepository.decreaseTimberNumber(timber.id) }
    fun increaseTimber(timber: Timber)  = viewModelScope.launch { timberRepository.increaseTimberNumber(timber.id) }

    /**
     * Serializes addTimber so one call's lookup and write finish before the next call's lookup
     * begins.
     */
    private val addTimberMutex = Mutex()

    fun addTimber(diameter: Int) = viewModelScope.launch {
        // Variety, length and receipt are read before the lock is taken, so a queued call keeps
        // the selection it saw when it started.
        val id     = uiStateSelectedParameters.value.varietyId
        val length = uiStateSelectedParameters.value.length.toFloatOrNull() ?: 0.0f
        val recrId = args.receiptId

        addTimberMutex.withLock {
            // A match needs the same variety id, Float length, diameter and receipt; a Loading or
            // Error emission counts as no match and leads to a new entry.
            val exist = findTimber(_TimberAsync, id, length, diameter, recrId)
            // join waits for the write coroutine, so the mutex is released only after the
            // repository call returns; a new entry starts at count 1.
            if (exist != null) increaseTimber(exist).join() else createNewTimber(diameter).join()
        }
    }

    /* ---------- helpers ---------- */
    private suspend fun findTimber(
        filteredTimberAsync: Flow<Async<List<Timber>>>,
        varietyId: String,
        length: Float,
        diameter: Int,
        receiptId: String,
    ): Timber? = filteredTimberAsync.map {
        // first() takes one emission of the timber flow and stops collecting, so the lookup
        // reflects the list at that moment.
        when (it) {
            is Async.Loading -> null
            is Async.Error -> null
            is Async.Success -> it.data.firstOrNull { t ->
                t.varietyId == varietyId && t.length == length &&
                        t.diameter == diameter && t.receiptId == receiptId
            }
        }
    }.first()
    private fun showSnackbarMessage(message: Int) { _userMessage.value = message }

    private fun loadTimber(timberId: String) {
        viewModelScope.launch { val timber = timberRepository.getTimber(timberId) }
    }

    private fun createNewTimber(diameter: Int) = viewModelScope.launch {
        val id     = uiStateSelectedParameters.value.varietyId
        val length = uiStateSelectedParameters.value.length.toFloatOrNull() ?: 0.0f
        val recrId = args.receiptId
        timberRepository.createTimber(recrId, id, diameter, length, 1)
    }

    fun refresh() {
        // The flag is set before launching; the two refreshes run one after the other, varieties
        // first, and the flag clears once both return.
        _isLoading.value = true
        viewModelScope.launch {
            lookupRepo.refreshVarieties()
            timberRepository.refresh()
            _isLoading.value = false
        }
    }

}
