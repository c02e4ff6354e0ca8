/*
 * Backs the first step of adding or editing a sale. It keeps the editable sale header in one
 * AddSalesFirstUiState flow and writes it to the sale repository. On start it reads the route: an
 * existing sale id loads that sale, and otherwise a new sale row is created at once in a tracked
 * job. Agent, variety and breed lookups are collected into pair lists and title/id maps that the
 * screen uses to translate selections. Save and back check the header before writing, and the
 * delete paths join the pending create, return the sale's lumbers to warehouse stock through
 * execute, then remove the sale.
 */
package com.draromex.manager.app.ui.master.addsales

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.torbero.manager.app.data.repository.AuthRepository
import com.torbero.manager.app.data.repository.LookupRepository
import com.torbero.manager.app.data.repository.SaleLumberRepository
import com.torbero.manager.app.data.repository.SaleRepository
import com.torbero.manager.app.data.repository.WarehouseRepository
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import com.torbero.manager.app.data.userdata.AuthPreferences
import com.draromex.manager.app.R
import com.draromex.manager.app.ui.SaleFirst
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt injects the repositories and preferences, and savedStateHandle carries the SaleFirst route
 * arguments that init reads.
 */
@HiltViewModel
class AddSalesFirstViewModel @Inject constructor(
    private val saleRepository: SaleRepository,
    private val saleLumberRepository: SaleLumberRepository,
    private val warehouseRepository: WarehouseRepository,
    private val savedStateHandle: SavedStateHandle,
    private val lookupRepo: LookupRepository,
    private val prefs: AuthPreferences,
    private val authRepo: AuthRepository,
    private val authPrefs: AuthPreferences
) : ViewModel() {

    /**
     * Holds the coroutine started by createNewSale, so deleteSale and deleteIfNewSale can join it
     * before using the id it stores. It stays null when an existing sale is opened.
     */
    private var createRequestJob: Job? = null

    val userName: StateFlow<String?> = prefs.userName

    /**
     * Set only when the route names an existing sale; a newly created sale's id goes to
     * uiState.saleId alone.
     */
    private val _saleId = MutableStateFlow<String?>(null)
    val saleId: StateFlow<String?> = _saleId.asStateFlow()


    private val _uiState = MutableStateFlow(AddSalesFirstUiState())
    val uiState: StateFlow<AddSalesFirstUiState> = _uiState.asStateFlow()

    fun hasPassword(): Boolean {
        return authPrefs.password != null
    }

    /**
     * Compares with the stored password. When none is stored it returns false for every input,
     * because a non-null String never equals null.
     */
    fun checkPassword(inputPassword: String): Boolean {
        return authPrefs.password == inputPassword
    }

    fun logout() {
        authRepo.logout()
    }

    /**
     * Each pair is (id, title); the get...Titles helpers expose only the second element for
     * display.
     */
    private val _varietyPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val varietyPairs: StateFlow<List<Pair<String, String>>> = _varietyPairs

    private val _breedPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val breedPairs: StateFlow<List<Pair<String, String>>> = _breedPairs

    private val _agentPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val agentPairs: StateFlow<List<Pair<String, String>>> = _agentPairs

    fun getVarietyTitles(): List<String> = varietyPairs.value.map { it.second }

    fun getBreedTitles(): List<String> = breedPairs.value.map { it.second }

    fun getAgentTitles(): List<String> = agentPairs.value.map { it.second }

    /**
     * Forward maps go from title to id and reverse maps from id to title. rebuildMaps keeps them
     * in step with the pair flows.
     */
    private val varietyMap = mutableMapOf<String, String>()
    private val varietyReverseMap = mutableMapOf<String, String>()
    private val breedMap = mutableMapOf<String, String>()
    private val breedReverseMap = mutableMapOf<String, String>()
    private val agentMap = mutableMapOf<String, String>()
    private val agentReverseMap = mutableMapOf<String, String>()

    init {
        observeAndBuild()
        viewModelScope.launch {
            val route = savedStateHandle.toRoute<SaleFirst>()
            val existingSaleId = route.saleId
            // The first update fills userId, falling back to "1" when no username is stored, and
            // the first agent id before the branch.
            _uiState.update { it.copy(
                userId = prefs.username?: "1",
                agentId = lookupRepo.getFirstAgentId()) }
            // Editing path: the id goes to both id flows, and isNew is false so deleteIfNewSale
            // saves instead of deleting. loadSale then replaces the fields.
            if (existingSaleId != null) {
                _saleId.value = existingSaleId
                updateSaleId(existingSaleId)
                updateIsNew(false)
                loadSale(existingSaleId)
            } else {
                // The agent collector may not have emitted yet, which gives an empty agentId here.
                // createNewSale sets agentId again from getFirstAgentId before it inserts.
                val firstAgentId = _agentPairs.value.firstOrNull()?.first ?: ""
                _uiState.update { it.copy(
                    userId = prefs.username?: "1",
                    agentId = firstAgentId) }
                createNewSale()
                // isNew becomes true right away while the create job still runs, so the delete
                // paths join createRequestJob before they read saleId.
                updateIsNew(true)
            }
        }

    }

    /**
     * Clears and refills all three map pairs whenever any lookup flow emits. Duplicate titles keep
     * the last id: the pairs ("7","Pine") and then ("9","Pine") leave varietyMap["Pine"] = "9".
     */
    private fun rebuildMaps() {
        varietyMap.clear()
        varietyReverseMap.clear()
        varietyPairs.value.forEach {
            varietyMap[it.second] = it.first
            varietyReverseMap[it.first] = it.second
        }
        breedMap.clear()
        breedReverseMap.clear()
        breedPairs.value.forEach {
            breedMap[it.second] = it.first
            breedReverseMap[it.first] = it.second
        }
        agentMap.clear()
        agentReverseMap.clear()
        agentPairs.value.forEach {
            agentMap[it.second] = it.first
            agentReverseMap[it.first] = it.second
        }
    }

    /**
     * Three separate collectors live as long as viewModelScope, so each pair list and the maps
     * follow every repository emission.
     */
    private fun observeAndBuild() {
        viewModelScope.launch {
            lookupRepo.observeAgentPairs().collect { list ->
                _agentPairs.value = list
                rebuildMaps()
            }
        }
        viewModelScope.launch {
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
    }

    /**
     * These lookups return null for an id or title that is not in the latest lists.
     */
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

    fun getTitleByValueAgent(id: String): String? {
        return agentReverseMap[id]
    }

    fun getValueAgentByTitle(title: String): String? {
        return agentMap[title]
    }

    /**
     * Order matters: join the create so saleId is set, restore stock, then delete the row. An
     * exception from execute ends the coroutine before deleteSale runs, so the sale and
     * isSaleDeleted stay as they were.
     */
    fun deleteSale() = viewModelScope.launch {
        createRequestJob?.join()
        execute(uiState.value.saleId)
        saleRepository.deleteSale(uiState.value.saleId)
        _uiState.update { it.copy(isSaleDeleted = true) }
    }


    /**
     * A null or empty userId, agentId or carNumber blocks the write and shows the car-number
     * message, even when carNumber is filled and agentId is the empty field.
     */
    fun saveSale() {
        if (uiState.value.userId.isNullOrEmpty() || uiState.value.agentId.isNullOrEmpty() || uiState.value.carNumber.isNullOrEmpty()) {
            _uiState.update {
                it.copy(
                    userMessage = R.string.empty_car_number_message
                )
            }
            return
        }
        updateSale()
    }

    /**
     * Same check as saveSale. On success updateSaleBack sets isEditFinished instead of
     * isSaleSaved.
     */
    fun backFromSale() {
        if (uiState.value.userId.isNullOrEmpty() || uiState.value.agentId.isNullOrEmpty() || uiState.value.carNumber.isNullOrEmpty()) {
            _uiState.update {
                it.copy(
                    userMessage = R.string.empty_car_number_message
                )
            }
            return
        }
        updateSaleBack()

    }

    fun startSync() {
        saleRepository.onlySendData()
    }

    fun deleteIfNewSale() {
        viewModelScope.launch {
            try {
                // Waits for a pending createNewSale to finish before reading isNew and saleId,
                // so the delete below sees the id that createSale returned.
                createRequestJob?.join()
            } catch (e: CancellationException) {
                // A cancelled pending create is expected here.
            }

            val currentUiState = _uiState.value
            // An existing sale is not deleted on leaving; it is checked and saved like a normal
            // back press.
            if (!currentUiState.isNew) {
                backFromSale()
                return@launch
            }

            // Failures are only logged. isSaleDeleted stays unchanged, so the screen does not
            // treat the sale as gone.
            try {
                execute(uiState.value.saleId)
                saleRepository.deleteSale(uiState.value.saleId)
                _uiState.update { it.copy(isSaleDeleted = true) }
            }
            catch (e: Exception){
                Timber.w(e, "Failed to delete sale ${uiState.value.saleId}")
            }
        }


    }

    /**
     * Clearing userMessage after display keeps the same message from showing again on the next
     * state emission.
     */
    fun snackbarMessageShown() {
        _uiState.update { it.copy(userMessage = null) }
    }

    fun updateAgent(newAgent: String) {
        _uiState.update {
            it.copy(agentId = newAgent)
        }
    }

    /**
     * Resets the flag so the next successful saveSale emits a fresh true.
     */
    fun updateIsSavedToFalse() {
        _uiState.update {
            it.copy(
                isSaleSaved = false
            )
        }
    }


    fun updatePrice(newPrice: Float) {
        _uiState.update {
            it.copy(
                contentPrice = newPrice
            )
        }
    }

    fun updateCarNumber(carNumber: String) {
        _uiState.update {
            it.copy(carNumber = carNumber)
        }
    }

    fun updateNotes(notes: String) {
        _uiState.update {
            it.copy(notes = notes)
        }
    }

    fun updateSaleId(saleId: String) {
        _uiState.update {
            it.copy(saleId = saleId)
        }
    }

    fun updateIsNew(isNew: Boolean) {
        _uiState.update {
            it.copy(
                isNew = isNew
            )
        }
    }

    /**
     * Inserts a sale row from the current defaults and stores the id that createSale returns.
     * ownerId comes from prefs.userId and userId from prefs.username, each falling back to "1".
     */
    private fun createNewSale() {
        createRequestJob = viewModelScope.launch {
            _uiState.update {
                it.copy(
                    userId = prefs.username ?: "1",
                    agentId = lookupRepo.getFirstAgentId()
                )
            }
            // One snapshot gives the insert a consistent set of fields even if the user edits
            // during the call.
            val stateSnapshot = uiState.value
            val newSaleId = saleRepository.createSale(
                carNumber = stateSnapshot.carNumber,
                userId = stateSnapshot.userId,
                agentId = stateSnapshot.agentId,
                date = stateSnapshot.date,
                notes = stateSnapshot.notes,
                contentPrice = stateSnapshot.contentPrice,
                contentVolume = stateSnapshot.contentVolume,
                ownerId = prefs.userId ?: "1",
                existsESD = stateSnapshot.existsESD,
                version = stateSnapshot.version
            )
            _uiState.update {
                it.copy(saleId = newSaleId)
            }


        }

    }
    fun updateExistsESD(existsESD: Boolean) {
        _uiState.update {
            it.copy(
                existsESD = existsESD
            )
        }
    }

    /**
     * isLoading is raised before the launch so the indicator shows at once, and it is cleared
     * after refreshAgents returns.
     */
    fun refreshAgents() {
        _uiState.update {
            it.copy(
                isLoading = true
            )
        }
        viewModelScope.launch {
            lookupRepo.refreshAgents()
            _uiState.update {
                it.copy(
                    isLoading = false
                )
            }
        }
    }

    /**
     * Writes the snapshot, version included, under the current saleId, then flags isSaleSaved for
     * the screen.
     */
    private fun updateSale() {
        viewModelScope.launch {
            val stateSnapshot = uiState.value
            saleRepository.updateSale(
                saleId = stateSnapshot.saleId,
                carNumber = stateSnapshot.carNumber,
                userId = stateSnapshot.userId,
                agentId = stateSnapshot.agentId,
                date = stateSnapshot.date,
                notes = stateSnapshot.notes,
                contentPrice = stateSnapshot.contentPrice,
                contentVolume = stateSnapshot.contentVolume,
                existsESD = stateSnapshot.existsESD,
                version = stateSnapshot.version
            )
            _uiState.update {
                it.copy(
                    isSaleSaved = true
                )
            }
        }
    }

    private fun updateSaleBack() {
        viewModelScope.launch {
            val stateSnapshot = uiState.value
            saleRepository.updateSale(
                saleId = stateSnapshot.saleId,
                carNumber = stateSnapshot.carNumber,
                userId = stateSnapshot.userId,
                agentId = stateSnapshot.agentId,
                date = stateSnapshot.date,
                notes = stateSnapshot.notes,
                contentPrice = stateSnapshot.contentPrice,
                contentVolume = stateSnapshot.contentVolume,
                existsESD = stateSnapshot.existsESD,
                version = stateSnapshot.version
            )
            // Going back ends the edit: the screen starts the sync and leaves.
            _uiState.update {
                it.copy(
                    isEditFinished = true
                )
            }
        }
    }


    /**
     * When the repository returns no sale, only isLoading is cleared, and the fields keep their
     * current values.
     */
    private fun loadSale(saleId: String) {
        _uiState.update {
            it.copy(
                isLoading = true
            )
        }
        viewModelScope.launch {

            val sale = saleRepository.getSale(saleId)
            if (sale != null) {
                _uiState.update {
                    it.copy(
                        carNumber = sale.carNumber,
                        userId = sale.userId,
                        agentId = sale.agentId,
                        notes = sale.notes,
                        contentPrice = sale.contentPrice,
                        contentVolume = sale.contentVolume,
                        syncStatus = sale.syncStatus,
                        date = sale.date,
                        isLoading = false,
                        version = sale.version,
                        existsESD = sale.existsESD
                    )
                }
            } else {
                _uiState.update {
                    it.copy(
                        isLoading = false
                    )
                }
            }
        }
    }

    /**
     * Float tolerance test: abs(1.00 - 1.05) = 0.05 < 0.1 gives true, and a difference exactly
     * equal to epsilon gives false.
     */
    private fun areFloatsEqual(f1: Float, f2: Float, epsilon: Float): Boolean {
        return abs(f1 - f2) < epsilon
    }

    /**
     * Returns the lumbers of the sale to the warehouse stock and then removes them from the sale.
     */
    suspend fun execute(saleIdToDelete: String) {
        // A missing sale or a sale with no lumbers leaves stock untouched and returns before any
        // lumber rows are deleted.
        val sale = saleRepository.getSale(saleIdToDelete)
            ?: return
        val saleLumbers = saleLumberRepository.getSaleLumbers(saleIdToDelete)

        if (saleLumbers.isEmpty()) {
            return
        }

        // Each sold lumber is matched to a warehouse row by variety, breed, height, width and
        // length. A match with number 20 raises that row's count by 20.
        saleLumbers.forEach { saleLumber ->
            val existingWarehouse = warehouseRepository.findWarehouseLumberByDimensions(
                varietyId = saleLumber.varietyId,
                breedId = saleLumber.breedId,
                height = saleLumber.height,
                width = saleLumber.width,
                length = saleLumber.length
            )
            if (existingWarehouse != null) {
                // The loop stops at the first failure and rethrows it wrapped in RuntimeException.
                // Increases and creations already made for earlier lumbers stay applied, and the
                // lumber rows are not removed.
                try {
                    warehouseRepository.increaseLumberNumber(existingWarehouse.id, saleLumber.number)
                } catch (e: Exception) {
                    throw RuntimeException("Failed to increase stock for ${existingWarehouse.id}. Sale deletion process aborted.", e)
                }
            } else {
                prefs.username
                // With no matching stock row, a new warehouse entry is created with the lumber's
                // count and unit price and marked PENDING_CREATE for sync.
                try {
                    println("Creating new WarehouseLumber for SaleLumber ID: ${saleLumber.id}")
                    warehouseRepository.createWarehouse(
                        varietyId = saleLumber.varietyId,
                        breedId = saleLumber.breedId,
                        height = saleLumber.height,
                        width = saleLumber.width,
                        length = saleLumber.length,
                        number = saleLumber.number,
                        pricePerUnit = saleLumber.pricePerUnit,
                        syncStatus = SyncStatus.PENDING_CREATE,
                        true
                    )
                } catch(e: Exception) {
                    throw RuntimeException("Failed to create new warehouse entry. Sale deletion process aborted.", e)
                }
            }
        }

        val saleLumberIds = saleLumbers.map { it.id }
        if (saleLumberIds.isEmpty()) return

        // Lumber rows are removed by the sale id held in uiState. The callers in this class pass
        // that same id as saleIdToDelete.
        val saleStatus = _uiState.value.saleId
        saleLumberRepository.deleteLumbersOfSale(saleStatus)
    }
}
