/*
 * Observes one work request's status through WorkManager and copies each WorkInfo update, possibly
 * null, into the manager's work-info state for as long as collection runs.
 */
package com.draromex.manager.app.ui.manager.requests

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

private suspend fun collectProcessWorkInfo(
        workManager: WorkManager,
        processRequestWorkRequest: OneTimeWorkRequest,
        manager: RequestViewModelManager
) {
    // Observar el estado del proceso y actualizar.
    val flow =
            workManager.getWorkInfoByIdFlow(processRequestWorkRequest.id)

    flow.collect(WorkInfoCollector(manager))
}
