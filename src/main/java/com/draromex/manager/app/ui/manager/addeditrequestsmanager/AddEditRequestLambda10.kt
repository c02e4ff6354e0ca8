/*
 * Recomposes ViewRequestContentManager from arguments captured when the instance was built, so
 * Compose can rerun that one call by itself on restart. The flag words are stored with the values
 * and adjusted on each run.
 */
package com.draromex.manager.app.ui.manager.addeditrequestsmanager

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import java.time.LocalDate

import com.torbero.manager.app.data.entities.RequestLumber

/**
 * Restart lambda that recomposes [ViewRequestContentManager] with its captured arguments.
 */
class AddEditRequestLambda10(
    val loading: Boolean,
    val items: List<RequestLumber>,
    val noSuchLumbers: Int,
    val appIcon2: Int,
    val modifier: Modifier,
    val notes: String,
    val agentId: String,
    val dateOfShipment: LocalDate,
    val contentPrice: Double?,
    val viewModel: ViewRequestViewModelManager,
    val contentVolume: Double,
    val existsESD: Boolean,
    val flags1: Int,
    val flags2: Int,
    val flags3: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming changed value is ignored and the stored flags are used instead; flags1 or 1
     * sets the lowest bit, which Compose reads as a forced recomposition, so flags1 = 6 becomes 7.
     */
    override fun invoke(composer: Composer, changed: Int) {
        ViewRequestContentManager(
            loading, items, noSuchLumbers, appIcon2, modifier, notes, agentId, dateOfShipment,
            contentPrice, viewModel, contentVolume, existsESD, composer,
            updateChangedFlags(flags1 or 1), updateChangedFlags(flags2), flags3
        )
    }
}
