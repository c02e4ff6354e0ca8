/*
 * Backs the final step of adding a sale. It loads the sale named by the navigation route into
 * uiState and streams that sale's lumber rows into uiStateLumbers, with total price and volume
 * worked out from the rows. It also keeps the variety, breed and agent id/title lookups in step
 * with the repository. User actions change lumber quantities through the transfer and return use
 * cases, put stock back into the warehouse before a lumber row is deleted, and save the totals.
 * Messages travel through both uiState.userMessage and the private _userMessage that feeds
 * uiStateLumbers, and snackbarMessageShown clears both.
 */
package com.draromex.manager.app.ui.master.addsales

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.torbero.manager.app.data.entities.SaleLumber
import com.torbero.manager.app.data.repository.AuthRepository
import com.torbero.manager.app.data.repository.LookupRepository
import com.torbero.manager.app.data.repository.SaleLumberRepository
import com.torbero.manager.app.data.repository.SaleRepository
import com.torbero.manager.app.data.repository.WarehouseRepository
import com.torbero.manager.app.data.source.local.entities.OperationType
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import com.torbero.manager.app.data.userdata.AuthPreferences
import com.torbero.manager.app.util.Async
import com.torbero.manager.app.util.whileUiSubscribed
import com.draromex.manager.app.R
import com.draromex.manager.app.domain.ReturnLumberFromSaleUseCase
import com.draromex.manager.app.domain.TransferLumberToSaleUseCase
import com.draromex.manager.app.ui.SaleView
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * Holds two separate states: uiState carries the sale header fields and flags, and uiStateLumbers
 * carries the lumber list and its totals.
 */
@HiltViewModel
class AddSaleFinishViewModel @Inject constructor(
    private val saleRepository: SaleRepository,
    private val saleLumberRepository: SaleLumberRepository,
    private val warehouseRepository: WarehouseRepository,
    private val savedStateHandle: SavedStateHandle,
    private val lookupRepo: LookupRepository,
    private val prefs: AuthPreferences,
    private val authRepo: AuthRepository,
    private val transferLumberToSaleUseCase: TransferLumberToSaleUseCase,
    private val returnLumberFromSaleUseCase: ReturnLumberFromSaleUseCase
) : ViewModel() {

    val userName = prefs.userName

    /**
     * Parsed once from the route; its saleId picks the sale for loading, for lumber streaming, for
     * deletion and for total updates.
     */
    private val args: SaleView = savedStateHandle.toRoute<SaleView>()
    /**
     * Each list emitted by the repository becomes Success; any upstream exception becomes a single
     * Error with a string resource, after which the stream completes and no further lists arrive.
     */
    private val _SaleLumbersAsync: Flow<Async<List<SaleLumber>>> =
        saleLumberRepository.getSaleLumbersStream(args.saleId).map { Async.Success(it) }
            .catch<Async<List<SaleLumber>>> { emit(Async.Error(R.string.loading_timber_error)) }
    /**
     * Message source for uiStateLumbers, separate from uiState.userMessage; saveSalePrice is the
     * only shown writer of a non-null value.
     */
    private val _userMessage: MutableStateFlow<Int?> = MutableStateFlow(null)

    private val _isLoading = MutableStateFlow(false)
    private val _uiState = MutableStateFlow(AddSaleFinishUiState())
    val uiState = _uiState.asStateFlow()
    /**
     * Pairs are destructured as (id, title) in rebuildMaps, so first is the id and second is the
     * title that the *Titles getters expose.
     */
    private val _varietyPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val varietyPairs: StateFlow<List<Pair<String, String>>> get() = _varietyPairs
    private val _breedPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val breedPairs: StateFlow<List<Pair<String, String>>> get() = _breedPairs
    private val _agentPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val agentPairs: StateFlow<List<Pair<String, String>>> get() = _agentPairs

    // fast lookups
    private val varietyMap = mutableMapOf<String, String>() // title -> id
    private val varietyReverseMap = mutableMapOf<String, String>() // id -> title
    private val breedMap = mutableMapOf<String, String>()   // title -> id
    private val breedReverseMap = mutableMapOf<String, String>() // id -> title
    private val agentMap = mutableMapOf<String, String>()   // title -> id
    private val agentReverseMap = mutableMapOf<String, String>() // id -> title

    /**
     * Sale loading and the three lookup collectors run as independent coroutines in
     * viewModelScope, so their order of completion is not fixed.
     */
    init {
        viewModelScope.launch {
            loadSale(savedStateHandle.toRoute<SaleView>().saleId)
        }
        // Observe flows and rebuild maps whenever they change
        observeAndBuild()
    }

    fun logout() {
        authRepo.logout()
    }

    val varietyTitles: List<String>
        get() = _varietyPairs.value.map { it.second }

    // Convenience accessor for titles only
    val breedTitles: List<String>
        get() = _breedPairs.value.map { it.second }

    val agentTitles: List<String>
        get() = _agentPairs.value.map { it.second }

    // ===========================
    // Build fast lookup maps
    // ===========================
    private fun rebuildMaps() {
        // All three map pairs are rebuilt from the current pair flows on every emission, whichever
        // list changed; if two pairs share a title, the later one wins in the title-to-id map.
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
     * Each collector stores the new list before calling rebuildMaps, so the maps are derived from
     * the latest values; the collectors run until viewModelScope is cancelled.
     */
    private fun observeAndBuild() {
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

    // ===========================
    // Fast accessors
    // ===========================
    fun getTitleByValueVariety(id: String): String? = varietyReverseMap[id]
    fun getValueByTitleVariety(title: String): String? = varietyMap[title]

    fun getTitleByValueBreed(id: String): String? = breedReverseMap[id]
    fun getValueByTitleBreed(title: String): String? = breedMap[title]

    fun getTitleByValueAgent(id: String): String? = agentReverseMap[id]
    fun getValueByTitleAgent(title: String): String? = agentMap[title]

    /**
     * The deletion flag is set only after deleteSale returns, so a thrown exception leaves
     * isSaleDeleted false.
     */
    fun deleteSale() = viewModelScope.launch {
        val saleId = args.saleId
        saleRepository.deleteSale(saleId)
        _uiState.update {
            it.copy(isSaleDeleted = true)
        }

    }

    /**
     * Writes the new price straight to the repository; the updated row reaches uiStateLumbers only
     * through the lumber stream.
     */
    fun updateLumberPrice(lumberId: String, newPrice: Float) {
        viewModelScope.launch {
            saleLumberRepository.updateSaleLumberPrice(lumberId, newPrice)
        }
    }

    /**
     * combine emits only after all three flows have produced a value, and until then subscribers
     * see the initial loading state. On Success, for example, with isLoading false and no message,
     * two rows whose totals are 6000 and 60 give contentPrice 6000.0 and contentVolume 60.0 with
     * the items attached.
     */
    val uiStateLumbers: StateFlow<AddLumberUiState> =
        combine(_isLoading, _userMessage, _SaleLumbersAsync) { isLoading, messageRes, saleResult ->
            when (saleResult) {
                // The Error branch drops the items and the loading flag and only carries the error
                // message.
                Async.Loading -> AddLumberUiState(isLoading = true)
                is Async.Error -> AddLumberUiState(userMessage = saleResult.errorMessage)
                is Async.Success -> AddLumberUiState(
                    items = saleResult.data,
                    isLoading = isLoading,
                    userMessage = messageRes,
                    contentPrice = sumTotalPrice(saleResult.data),
                    contentVolume = sumTotalVolume(saleResult.data)
                )
            }
        }
            .stateIn(viewModelScope, whileUiSubscribed, AddLumberUiState(isLoading = true))

    /**
     * The stock return runs first. If it fails, an error message is shown and the sale lumber row
     * is kept, so stock and sale do not drift apart.
     */
    fun deleteLumber(lumber: SaleLumber) = viewModelScope.launch {
        // Runs the stock return before the row is deleted, so a failure in execute skips
        // deleteSaleLumber entirely.
        try {
            execute(lumber.id)
        } catch (e: CancellationException) {
            throw e
        } catch (e: RuntimeException) {
            _uiState.update {
                it.copy(userMessage = R.string.operation_failed)
            }
            return@launch
        }
        // Reached only when execute finished without throwing.
        saleLumberRepository.deleteSaleLumber(lumber.id)
    }

    fun saveSale() {
        // A null username falls back to the literal "1" before validation.
        val userId = prefs.username ?: "1"
        _uiState.update {
            it.copy(userId = userId)
        }
        // Saving needs a user id, an agent id, a car number, and a non-zero price and volume from
        // the current uiStateLumbers value; if any is missing, the shared empty-lumber message is
        // shown instead.
        if (uiState.value.userId.isEmpty() || uiState.value.agentId.isEmpty()
            || uiStateLumbers.value.contentPrice == 0.0 || uiStateLumbers.value.contentVolume == 0.0 ||uiState.value.carNumber.isEmpty() ) {
            _uiState.update {
                it.copy(userMessage = R.string.empty_lumber_message)
            }
            return
        } else {
            updateSaleContentPrice()
        }
    }

    fun editMode() {
        _uiState.update { it.copy(editMode = !it.editMode) }
    }

    /**
     * ADD adds one unit; every other OperationType removes one unit.
     */
    fun editSaleLumber(lumber: SaleLumber, operationType: OperationType) {
        if (operationType == OperationType.ADD) {
            increaseSaleLumber(lumber, 1)
        } else {
            decreaseSaleLumber(lumber, 1)
        }
    }

    /**
     * Both the quantity check and the stock movement belong to the use case; here, any failure
     * becomes the not-enough-lumbers message.
     */
    fun increaseSaleLumber(lumber: SaleLumber, number: Int) {
        viewModelScope.launch {
            val result = transferLumberToSaleUseCase(lumber, number)
            result.onFailure {
                _uiState.update {
                    it.copy(userMessage = R.string.no_enough_lumbers)
                }
            }
        }
    }

    /**
     * Takes [number] units of [lumber] back from the sale.
     *
     * Delegates to [ReturnLumberFromSaleUseCase] and reports a failure
     * through the UI state message.
     */
    fun decreaseSaleLumber(lumber: SaleLumber, number: Int) {
        viewModelScope.launch {
            val result = returnLumberFromSaleUseCase(lumber, number)
            result.onFailure {
                _uiState.update {
                    it.copy(userMessage = R.string.operation_failed)
                }
            }
        }
    }

    /**
     * Clears both message channels, because a message can arrive through either uiState or
     * _userMessage.
     */
    fun snackbarMessageShown() {
        _uiState.update {
            it.copy(userMessage = null)
        }
        _userMessage.value = null
    }

    /**
     * Each row contributes number × pricePerUnit × (length × height × width) / 1,000,000. For
     * example, number 2, price 100 and dimensions 6000 × 50 × 100 give 2 × 100 × 30,000,000 /
     * 1,000,000 = 6000.
     */
    private fun sumTotalPrice(timbers: List<SaleLumber>): Double {
        return timbers.sumOf {
            (1.0f * it.number * it.pricePerUnit * (it.length * it.height * it.width) / 1_000_000f).toDouble()
        }
    }

    /**
     * Each row contributes number × height × length × width / 1,000,000. The same row of number 2
     * and dimensions 6000 × 50 × 100 gives 60.
     */
    private fun sumTotalVolume(timbers: List<SaleLumber>): Double {
        return timbers.sumOf {
            (it.number * it.height * it.length * it.width * 1.0f / 1_000_000f).toDouble()
        }
    }

    /**
     * Stores the totals held by uiStateLumbers at the time of the call, converted to Float, and
     * sets isSaleSaved only after the repository call returns.
     */
    private fun updateSaleContentPrice() {
        viewModelScope.launch {
            saleRepository.updateSaleContentPriceVolume(args.saleId, uiStateLumbers.value.contentPrice.toFloat(), uiStateLumbers.value.contentVolume.toFloat())
            _uiState.update {
                it.copy(isSaleSaved = true)
            }
        }
    }

    /**
     * Saves the content price and volume, unless the sale has no content.
     */
    fun saveSalePrice() {
        // Only the price is checked here; the volume and header fields are not checked, unlike in
        // saveSale.
        if (uiStateLumbers.value.contentPrice == 0.0) {
            _userMessage.update { R.string.empty_lumber_message }
            return
        }
        updateSaleContentPrice()
    }

    /**
     * isLoading is set synchronously before the fetch and cleared whether or not the sale exists;
     * a missing sale leaves all other fields at their defaults.
     */
    private fun loadSale(saleId: String) {
        _uiState.update {
            it.copy(isLoading = true)
        }
        viewModelScope.launch {
            val sale = saleRepository.getSale(saleId)
            if (sale != null) {
                _uiState.update {
                    it.copy(carNumber = sale.carNumber,
                            userId =  sale.userId,
                            agentId = sale.agentId,
                            notes = sale.notes,
                            contentPrice = sale.contentPrice.toDouble(),
                            contentVolume = sale.contentVolume.toDouble(),
                            isLoading = false,
                            date = sale.date,
                            syncStatus = sale.syncStatus,
                            version = sale.version,
                            existsESD = sale.existsESD)
                }
            } else {
                _uiState.update {
                    it.copy(isLoading = false)
                }
            }

        }
    }

    /**
     * Returns a sale lumber row's units to warehouse stock. It re-reads the row by id, so the
     * stored number is used rather than the caller's copy, and every failure is raised as a
     * RuntimeException for deleteLumber to catch.
     */
    suspend fun execute(saleLumberId: String) {
        val saleLumber = saleLumberRepository.getSaleLumber(saleLumberId)
            ?: throw RuntimeException("Failed to find saleLumber. Sale deletion process aborted.")

        val existingWarehouse = warehouseRepository.findWarehouseLumberByDimensions(
            saleLumber.breedId,
            saleLumber.varietyId,
            saleLumber.height,
            saleLumber.width,
            saleLumber.length
        )

        // A warehouse row matches only when breed, variety, height, width and length are all
        // equal; its count then grows by the sale row's number.
        if (existingWarehouse != null) {
            try {
                warehouseRepository.increaseLumberNumber(existingWarehouse.id, saleLumber.number)
            } catch (e: Exception) {
                throw RuntimeException("Failed to increase stock for ${existingWarehouse.id}. Sale deletion process aborted.", e)
            }
        } else {
            // With no matching row, a new warehouse entry is created with the sale row's
            // dimensions, number and price per unit, marked PENDING_CREATE.
            try {
                warehouseRepository.createWarehouse(saleLumber.varietyId, saleLumber.breedId, saleLumber.height, saleLumber.width, saleLumber.length, saleLumber.number, saleLumber.pricePerUnit, SyncStatus.PENDING_CREATE, true)
            } catch (e: Exception) {
                throw RuntimeException("Failed to create new warehouse entry. Sale deletion process aborted.", e)
            }
        }
    }
}
