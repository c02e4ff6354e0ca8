/*
 * Recomposes AddRequestContentManager with every value and callback captured at construction, so
 * Compose can restart that single call without rerunning the surrounding screen content. It is
 * invoked as a Composer-and-Int function, and the three stored flag words replace the changed
 * argument on each run.
 */
package com.draromex.manager.app.ui.manager.addeditrequestsmanager

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import java.time.LocalDate

import com.torbero.manager.app.data.entities.RequestLumber

/**
 * Restart lambda that recomposes [AddRequestContentManager] with its captured arguments.
 */
class AddEditRequestLambda17(
    val loading: Boolean,
    val items: List<RequestLumber>,
    val noSuchLumbers: Int,
    val appIcon2: Int,
    val modifier: Modifier,
    val notes: String,
    val agentId: String,
    val recipientId: String,
    val dateOfShipment: LocalDate,
    val contentPrice: Double?,
    val contentVolume: Double,
    val deleteLumber: Function1<RequestLumber, Unit>,
    val updateNotes: Function1<String, Unit>,
    val updateAgent: Function1<String, Unit>,
    val updateDateOfShipment: Function1<LocalDate, Unit>,
    val viewModel: AddEditRequestViewModelManager,
    val existsESD: Boolean,
    val updateExistsESD: Function1<Boolean, Unit>,
    val flags1: Int,
    val flags2: Int,
    val flags3: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The lowest bit is forced on in flags1, so 4 becomes 5 and the callee recomposes rather than
     * skips, while flags3 is passed through untouched.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The arguments must stay in the callee's parameter order, because several neighbours
        // share a type (the String notes and ids, the Function1 callbacks) and a swap would still
        // compile.
        AddRequestContentManager(
            loading, items, noSuchLumbers, appIcon2, modifier, notes, agentId, recipientId,
            dateOfShipment, contentPrice, contentVolume, deleteLumber, updateNotes, updateAgent,
            updateDateOfShipment, viewModel, existsESD, updateExistsESD, composer,
            updateChangedFlags(flags1 or 1), updateChangedFlags(flags2), flags3
        )
    }
}
