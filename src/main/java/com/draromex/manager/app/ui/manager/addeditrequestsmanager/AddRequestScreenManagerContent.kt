/*
 * Builds the add-request body inside a scaffold. It reads the request and lumber UI states from
 * two State holders, caches five view model method references as stable callbacks and passes
 * everything to AddRequestContentManager padded by the scaffold's insets. Each callback is cached
 * in its own replace group in a fixed sequence, and the groups must keep that sequence across
 * recompositions because remembered slots are matched by position.
 */
package com.draromex.manager.app.ui.manager.addeditrequestsmanager

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

import com.torbero.manager.app.data.entities.RequestLumber
import com.draromex.manager.app.R

import java.time.LocalDate

/**
 * Scaffold content of the add-request screen: reads the UI states, remembers the view model
 * callbacks and shows the request content.
 */
internal class AddRequestScreenManagerContent internal constructor(
    internal val paddingValues: PaddingValues,
    internal val viewModel: AddEditRequestViewModelManager,
    internal val uiStateDelegate: State<AddRequestUiStateManager>,
    internal val uiStateLumbersDelegate: State<AddLumbersRequestUiStateManager>
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer allows skipping, the whole
        // body is skipped. For example, changed = 2 skips, while changed = 3 (forced) or 0 runs
        // the body.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace events are started and ended only while a trace is in progress, so the two
            // checks must stay paired around the body.
            if (isTraceInProgress()) {
                traceEventStart(-804839664, changed, -1, "com.draromex.manager.app.ui.manager.addeditrequestsmanager.AddRequestScreenManager.<anonymous>.<anonymous> (AddEditRequestScreen.kt:158)")
            }
            // Reading value on either State during composition subscribes this body to that state,
            // so a change to loading, items, notes or the other fields reruns it. Each field is
            // read separately from value, so each read sees the holder's current state.
            val loading = uiStateDelegate.value.isLoading
            val items = uiStateLumbersDelegate.value.items
            // The string and drawable ids are plain resource ints handed to the content, not
            // resolved here.
            val noSuchLumbers = R.string.no_such_lumbers
            val appIcon2 = R.drawable.app_icon_2
            val modifier = Modifier.padding(paddingValues)
            val agentId = uiStateDelegate.value.agentId
            val notes = uiStateDelegate.value.notes
            val contentPrice = uiStateLumbersDelegate.value.contentPrice

            // The delete callback is a method reference bound to this view model and is kept in a
            // remembered slot. Without the slot, a new reference object would be built on every
            // pass, and children receiving it could not skip.
            val deleteManager = viewModel
            composer.startReplaceGroup(5004770)
            val deleteChanged = composer.changedInstance(deleteManager)
            var rememberedDelete = composer.rememberedValue()
            // The reference is rebuilt only on first composition, when the slot holds
            // Composer.Empty, or when changedInstance sees a different view model instance.
            // Otherwise the stored lambda is reused unchanged.
            if (deleteChanged || rememberedDelete === Composer.Empty) {
                val reference: (RequestLumber) -> Unit = deleteManager::deleteLumber
                rememberedDelete = reference
                composer.updateRememberedValue(rememberedDelete)
            }
            @Suppress("UNCHECKED_CAST")
            val deleteLumber = rememberedDelete as (RequestLumber) -> Unit
            composer.endReplaceGroup()

            val dateOfShipment = uiStateDelegate.value.dateOfShipment

            // Same caching pattern as the delete callback, for notes edits.
            val notesManager = viewModel
            composer.startReplaceGroup(5004770)
            val notesChanged = composer.changedInstance(notesManager)
            var rememberedNotes = composer.rememberedValue()
            if (notesChanged || rememberedNotes === Composer.Empty) {
                val reference: (String) -> Unit = notesManager::updateNotes
                rememberedNotes = reference
                composer.updateRememberedValue(rememberedNotes)
            }
            @Suppress("UNCHECKED_CAST")
            val updateNotes = rememberedNotes as (String) -> Unit
            composer.endReplaceGroup()

            // Same caching pattern, for the agent selection.
            val agentManager = viewModel
            composer.startReplaceGroup(5004770)
            val agentChanged = composer.changedInstance(agentManager)
            var rememberedAgent = composer.rememberedValue()
            if (agentChanged || rememberedAgent === Composer.Empty) {
                val reference: (String) -> Unit = agentManager::updateAgent
                rememberedAgent = reference
                composer.updateRememberedValue(rememberedAgent)
            }
            @Suppress("UNCHECKED_CAST")
            val updateAgent = rememberedAgent as (String) -> Unit
            composer.endReplaceGroup()

            // Same caching pattern, for the shipment date picked as a LocalDate.
            val shipmentManager = viewModel
            composer.startReplaceGroup(5004770)
            val shipmentChanged = composer.changedInstance(shipmentManager)
            var rememberedShipment = composer.rememberedValue()
            if (shipmentChanged || rememberedShipment === Composer.Empty) {
                val reference: (LocalDate) -> Unit = shipmentManager::updateDateOfShipment
                rememberedShipment = reference
                composer.updateRememberedValue(rememberedShipment)
            }
            @Suppress("UNCHECKED_CAST")
            val updateDateOfShipment = rememberedShipment as (LocalDate) -> Unit
            composer.endReplaceGroup()

            val contentVolume = uiStateLumbersDelegate.value.contentVolume
            val recipientId = uiStateDelegate.value.recipientId
            val existsESD = uiStateDelegate.value.existsESD

            // Same caching pattern, for toggling the ESD flag.
            val esdManager = viewModel
            composer.startReplaceGroup(5004770)
            val esdChanged = composer.changedInstance(esdManager)
            var rememberedEsd = composer.rememberedValue()
            if (esdChanged || rememberedEsd === Composer.Empty) {
                val reference: (Boolean) -> Unit = esdManager::updateExistsESD
                rememberedEsd = reference
                composer.updateRememberedValue(rememberedEsd)
            }
            @Suppress("UNCHECKED_CAST")
            val updateExistsESD = rememberedEsd as (Boolean) -> Unit
            composer.endReplaceGroup()

            // Passing zero for all three flag words gives no certainty about any argument, so the
            // callee compares each one itself before deciding to skip.
            AddRequestContentManager(loading, items, noSuchLumbers, appIcon2, modifier, notes, agentId, recipientId, dateOfShipment, contentPrice, contentVolume, deleteLumber, updateNotes, updateAgent, updateDateOfShipment, viewModel, existsESD, updateExistsESD, composer, 0, 0, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
