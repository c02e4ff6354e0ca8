/*
 * Backs a screen that either creates or edits one receipt, holding all form fields in a single
 * state flow that the UI reads and changes through small setter methods. On construction it starts
 * four collectors that keep the variety, breed, provider and carrier id/name lists current and
 * rebuild the lookup maps. It then reads the navigation route: with a receipt id it loads that
 * receipt, and without one it immediately creates a draft receipt in the repository and stores the
 * new id. Saving checks the required fields before writing. Leaving through deleteIfNewReceipt
 * waits for the draft to exist, then deletes a still-new draft or saves an existing receipt, and
 * flags in the state tell the UI when a save or delete has finished.
 */
package com.draromex.manager.app.ui.master.addeditreceipts

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.torbero.manager.app.data.repository.LookupRepository
import com.torbero.manager.app.data.repository.ReceiptsRepository
import com.torbero.manager.app.data.userdata.AuthPreferences
import com.draromex.manager.app.R
import com.draromex.manager.app.ui.ReceiptsAddEdit
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt injects the repositories, the preferences and the SavedStateHandle, which carries the
 * navigation arguments decoded in init.
 */
@HiltViewModel
class AddEditReceiptViewModel @Inject constructor(
    private val receiptRepository: ReceiptsRepository,
    private val savedStateHandle: SavedStateHandle,
    private val lookupRepo: LookupRepository,
    private val prefs: AuthPreferences
) : ViewModel() {

    /**
     * Holds the id taken from the route and stays null for a newly created receipt, whose id lives
     * only in uiState.receiptId.
     */
    private val _receiptId = MutableStateFlow<String?>(null)
    val receiptId: StateFlow<String?> = _receiptId.asStateFlow()
    /**
     * Every change goes through update with copy, so each collector sees a new immutable snapshot
     * of the form.
     */
    private val _uiState = MutableStateFlow(AddEditReceiptUiState())
    val uiState = _uiState.asStateFlow()

    // In-memory caches
    private val _varietyPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    /**
     * Each list holds (id, name) pairs as emitted by the lookup repository, exposed under the
     * read-only StateFlow type.
     */
    val varietyPairs: StateFlow<List<Pair<String, String>>> = _varietyPairs

    private val _breedPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val breedPairs: StateFlow<List<Pair<String, String>>> = _breedPairs

    private val _providerPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val providerPairs: StateFlow<List<Pair<String, String>>> = _providerPairs

    private val _carrierPairs = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val carrierPairs: StateFlow<List<Pair<String, String>>> = _carrierPairs

    // Maps for quick lookup (title↔id)
    private val varietyMap = mutableMapOf<String, String>()        // name → id
    /**
     * The reverse direction, id → name, turns a stored id back into its display title.
     */
    private val varietyReverseMap = mutableMapOf<String, String>()

    private val breedMap = mutableMapOf<String, String>()
    private val breedReverseMap = mutableMapOf<String, String>()

    private val providerMap = mutableMapOf<String, String>()
    private val providerReverseMap = mutableMapOf<String, String>()

    private val carrierMap = mutableMapOf<String, String>()
    private val carrierReverseMap = mutableMapOf<String, String>()

    /**
     * These read the flow's current value, so they reflect the latest emission without
     * subscribing, and they keep the repository's order.
     */
    fun getVarietyTitles(): List<String> = _varietyPairs.value.map { it.second }
    fun getBreedTitles(): List<String> = _breedPairs.value.map { it.second }
    fun getProviderTitles(): List<String> = _providerPairs.value.map { it.second }
    fun getCarrierTitles(): List<String> = _carrierPairs.value.map { it.second }

    /**
     * Rebuilds all four map pairs from the current flow values even when only one list changed,
     * which keeps every map consistent with its flow. If two entries share a name, the later id
     * wins in the name → id map: [(a, Oak), (b, Oak)] maps Oak to b, while both a and b still map
     * back to Oak.
     */
    private fun rebuildMaps() {
        varietyMap.clear(); varietyReverseMap.clear()
        _varietyPairs.value.forEach { (id, name) ->
            varietyMap[name] = id
            varietyReverseMap[id] = name
        }

        breedMap.clear(); breedReverseMap.clear()
        _breedPairs.value.forEach { (id, name) ->
            breedMap[name] = id
            breedReverseMap[id] = name
        }

        providerMap.clear(); providerReverseMap.clear()
        _providerPairs.value.forEach { (id, name) ->
            providerMap[name] = id
            providerReverseMap[id] = name
        }

        carrierMap.clear(); carrierReverseMap.clear()
        _carrierPairs.value.forEach { (id, name) ->
            carrierMap[name] = id
            carrierReverseMap[id] = name
        }
    }

    /**
     * Launches one collector per lookup stream in viewModelScope, and they run until the ViewModel
     * is cleared. Each emission is stored first and the maps are then rebuilt from the list just
     * stored.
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

    // --- Lookups ---
    fun getTitleByValueVariety(id: String): String? = varietyReverseMap[id]
    /**
     * Returns null when the title or id is not in the current list, for example before the first
     * emission has arrived.
     */
    fun getValueByTitleVariety(title: String): String? = varietyMap[title]

    fun getTitleByValueBreed(id: String): String? = breedReverseMap[id]
    fun getValueByTitleBreed(title: String): String? = breedMap[title]

    fun getTitleByValueProvider(id: String): String? = providerReverseMap[id]
    fun getValueProviderByTitle(title: String): String? = providerMap[title]

    fun getTitleByValueCarrier(id: String): String? = carrierReverseMap[id]
    fun getValueCarrierByTitle(title: String): String? = carrierMap[title]

    /**
     * Returns the launched Job and deletes whatever id the state holds when the coroutine runs.
     */
    fun deleteReceipt()  = viewModelScope.launch {
        receiptRepository.deleteReceipt(_uiState.value.receiptId)
        // isReceiptDeleted is set only after the repository delete returns.
        _uiState.update { it.copy(isReceiptDeleted = true) }
    }

    /**
     * Skips the write when any required id or the car number is empty, or when the volume is
     * exactly 0. For example, a volume of 0f with all strings filled still shows
     * empty_lumber_message. The date is not checked.
     */
    fun saveReceipt() {

        if (uiState.value.userId.isEmpty() ||
            uiState.value.providerId.isEmpty() ||
            uiState.value.carrierId.isEmpty() ||
            uiState.value.contentTimbersVolume == 0f ||
            uiState.value.carNumber.isEmpty()) {
            // The UI shows this message and then calls snackbarMessageShown to clear it.
            _uiState.update { it.copy(userMessage = R.string.empty_lumber_message) }
            return
        }
        updateReceipt()
    }

    /**
     * Set by createNewReceipt so that deleteIfNewReceipt can wait until the draft exists and its
     * id is in the state. It stays null when editing an existing receipt.
     */
    private var createRequestJob: Job? = null


    /**
     * Handles leaving the screen: an existing receipt is saved and a still-new draft is deleted. A
     * failed delete is logged and not rethrown, so isReceiptDeleted stays false in that case.
     */
    fun deleteIfNewReceipt() {
        viewModelScope.launch {
            try {
                // Waits until the creation job has finished, so the receiptId read below is the
                // one it stored.
                createRequestJob?.join()
            } catch (e: CancellationException) {
                // Cancelling the creation job is expected here; continue with cleanup.
            }

            // When isNew is false, the edits are saved instead of deleted, and the delete below is
            // skipped.
            if (!_uiState.value.isNew) {
                updateReceipt()
                return@launch
            }
            try {
                receiptRepository.deleteReceipt(_uiState.value.receiptId)

                _uiState.update { it.copy(isReceiptDeleted = true) }
            } catch (t: Exception) {
                Timber.w(t, "Failed to delete request ${ _uiState.value.receiptId }")
            }
        }
    }

    /**
     * Called after userMessage has been displayed, so the same message is not shown again.
     */
    fun snackbarMessageShown() {
        _uiState.update { it.copy(userMessage = null) }
    }

    /**
     * Each setter below replaces one field with the value as given. Values are checked only in
     * saveReceipt.
     */
    fun updateProvider(newProvider: String) {
        _uiState.update { it.copy(providerId = newProvider) }
    }

    fun updateCarrier(newCarrier: String) {
        _uiState.update { it.copy(carrierId = newCarrier) }
    }

    fun updateTimbersVolume(newTimbersVolume: Float) {
        _uiState.update { it.copy(contentTimbersVolume = newTimbersVolume) }
    }

    fun updateCarNumber(carNumber: String) {
        _uiState.update { it.copy(carNumber = carNumber) }
    }

    fun updateReceiptsId(receiptId: String) {
        _uiState.update { it.copy(receiptId = receiptId) }
    }

    fun updateIsNew(isNew: Boolean) {
        _uiState.update { it.copy(isNew = isNew) }
    }

    /**
     * The lookup collectors start first, so titles can resolve as soon as the receipt fields
     * arrive. isNew is set to true right after createNewReceipt launches its job, without waiting
     * for the draft to be created.
     */
    init {
        observeAndBuild()

        viewModelScope.launch {
            val args = savedStateHandle.toRoute<ReceiptsAddEdit>()
            val routeReceiptId = args.receiptId
            // A route id means edit mode. The id goes into both receiptId and the state before
            // loading, so saves and deletes target it even while loading is still running.
            if (routeReceiptId != null) {
                _receiptId.value = routeReceiptId
                updateReceiptsId(routeReceiptId)
                updateIsNew(false)
                loadReceipt(routeReceiptId)
            } else {
                createNewReceipt()
                updateIsNew(true)
            }
        }
    }

    /**
     * isLoading is raised synchronously so the UI shows progress at once. Carriers are refreshed
     * only after the provider refresh returns.
     */
    fun refreshProvidersCarriers() {
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            lookupRepo.refreshProviders()
            lookupRepo.refreshCarriers()
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    /**
     * Creates the draft record up front so the form always edits a stored receipt. The stored
     * fields are the current state, which at this point still holds the AddEditReceiptUiState
     * defaults except for the three ids set below.
     */
    private fun createNewReceipt() {
        createRequestJob = viewModelScope.launch {
            // Pick defaults: current user and the first provider/carrier.
            _uiState.update {
                it.copy(
                    userId = prefs.getUsername() ?: "1",
                    providerId = lookupRepo.getFirstProviderId(),
                    carrierId = lookupRepo.getFirstCarrierId()
                )
            }

            // Read after the update, so the call below receives the default ids just written.
            val state = _uiState.value
            val creatorId = prefs.getUserId() ?: "1"

            val newId = receiptRepository.createReceipt(
                state.carNumber,
                state.userId,
                state.providerId,
                state.carrierId,
                state.date,
                state.contentTimbersVolume,
                creatorId,
                state.version
            )

            // Bind for future UI actions.
            _uiState.update { it.copy(receiptId = newId) }
        }
    }

    /**
     * Writes every form field for the current receiptId, including the version copied from the
     * loaded receipt or the state default for a new one.
     */
    private fun updateReceipt() {
        // State is read when the coroutine runs, so edits made before that point are included.
        // isReceiptSaved is set only after the repository call returns.
        viewModelScope.launch {
            val state = _uiState.value

            receiptRepository.updateReceipt(
                state.receiptId,
                state.carNumber,
                state.userId,
                state.providerId,
                state.carrierId,
                state.date,
                state.contentTimbersVolume,
                state.version
            )
            _uiState.update { it.copy(isReceiptSaved = true) }

        }
    }

    /**
     * Copies the stored receipt's fields into the state. A missing receipt only clears isLoading
     * and leaves the form defaults in place. isNew and receiptId are not changed here because init
     * sets them.
     */
    private fun loadReceipt(receiptId: String) {
        _uiState.update { it.copy(isLoading = true) }

        viewModelScope.launch {
            val receipt = receiptRepository.getReceipt(receiptId)
            if (receipt != null) {
                _uiState.update {
                    it.copy(
                        carNumber = receipt.carNumber,
                        userId = receipt.userId,
                        providerId = receipt.providerId,
                        carrierId = receipt.carrierId,
                        contentTimbersVolume = receipt.contentVolume,
                        date = receipt.date,
                        isLoading = false,
                        syncStatus = receipt.syncStatus,
                        version = receipt.version
                    )
                }
            } else {
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * Controls whether the date picker is shown, and only openEndDatePicker and closeEndDatePicker
     * change it.
     */
    private val _showDatePicker = MutableStateFlow(false)
    val showDatePicker: StateFlow<Boolean> = _showDatePicker
    fun closeEndDatePicker() { _showDatePicker.value = false }

    /**
     * Parses the ISO year-month-day form. Both null and unparseable input give null, so a month of
     * 13 gives null instead of throwing.
     */
    fun toLocalDate(dateString: String?): LocalDate? {
        if (dateString == null) return null
        return try {
            LocalDate.parse(dateString, DateTimeFormatter.ISO_LOCAL_DATE)
        } catch (e: DateTimeParseException) {
            null
        }
    }
    /**
     * The inverse of toLocalDate: it formats as an ISO local date and passes null through.
     */
    fun fromLocalDate(date: LocalDate?): String? {
        return date?.format(DateTimeFormatter.ISO_LOCAL_DATE)
    }

    fun openEndDatePicker() { _showDatePicker.value = true }
    /**
     * Stores the picked date and replaces any day after today with today. A date three days ahead
     * is saved as today, while past dates are kept unchanged. LocalDate.now() uses the device's
     * default time zone.
     */
    fun safeSetEndDate(date: LocalDate) {
        val today = LocalDate.now()
        val clamped = if (date.isAfter(today)) today else date
        _uiState.update { it.copy(date = clamped) }
    }
}
