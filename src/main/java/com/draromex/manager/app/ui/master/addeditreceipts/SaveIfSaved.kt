package com.draromex.manager.app.ui.master.addeditreceipts

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/** Reports the day's total volume through [onSave] once the entries have been saved. */
internal class SaveIfSaved(
    private val onSave: (Double) -> Unit,
    private val isSaved: State<Boolean>,
    private val uiState: State<TimberUiStateFirst>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Both states are read once at call time; when not yet saved, nothing is reported and
        // nothing waits.
        if (isSaved.value) {
            onSave(uiState.value.volumeAllOfDay)
        }
    }
}
