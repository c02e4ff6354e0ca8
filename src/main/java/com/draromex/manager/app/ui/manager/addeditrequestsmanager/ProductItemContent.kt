/*
 * Draws one row of the lumber list: it looks up the lumber at the given index and shows it as a
 * product card wired to the delete callback, the view model and the decimal formatter. It computes
 * which of its scope and index inputs changed so that unchanged rows can skip recomposition.
 */
package com.draromex.manager.app.ui.manager.addeditrequestsmanager

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.torbero.manager.app.data.entities.RequestLumber
import com.torbero.manager.app.util.DecimalFormatter
import com.draromex.manager.app.R

import kotlin.jvm.internal.Lambda

/**
 * Item content of the lumber list: draws one card with a delete action per lumber.
 */
class ProductItemContent(
    internal val items: List<RequestLumber>,
    internal val deleteLumber: Function1<RequestLumber, Unit>,
    internal val viewModel: AddEditRequestViewModelManager,
    internal val decimalFormatter: DecimalFormatter
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        sourceInformation(composer, "C152@7074L22:LazyDsl.kt#428nma")
        var dirty: Int
        // Bits 1 and 2 describe the scope. If the caller left them unset, they are filled from a
        // comparison: 4 if the scope changed, 2 if it is the same.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Bits 4 and 5 describe the index: 32 if it changed, 16 if it is the same.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skipping needs dirty masked by 0x93 to equal 146, which requires bit 7 from the caller
        // plus the same-scope and same-index bits. For example, changed = 128 with nothing new
        // gives 146 and skips, while changed = 0 gives 18 and runs.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)")
            }
            // An index outside items throws IndexOutOfBoundsException here, so the list must be
            // sized from this same items list.
            val lumber = items[index]
            composer.startReplaceGroup(1002116408)
            // The card receives the trash drawable id as its action icon and the captured
            // deleteLumber, so deletion goes straight to that callback with this lumber.
            ProductItemCardFinishManager(deleteLumber, lumber, null, null, R.drawable.trash, viewModel, decimalFormatter, composer, 0, 12)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
