/*
 * Copies every WorkInfo it receives, including null, into the manager's work-info state, replacing
 * the previous value.
 */
package com.draromex.manager.app.ui.manager.requests

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.FlowCollector

internal class WorkInfoCollector(
        private val manager: RequestViewModelManager
) : FlowCollector<WorkInfo?> {
    override suspend fun emit(value: WorkInfo?) {
        manager._workInfo.value = value
    }
}
