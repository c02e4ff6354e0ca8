package com.draromex.manager.app

import android.app.Application
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.workDataOf
import com.torbero.manager.app.sync.SyncWorker
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

/**
 * ManagerApp
 *
 * Hilt application. WorkManager is configured here with the injected worker factory, since
 * SyncWorker can only be built by that factory, and the start of the app queues the data sync.
 */
@HiltAndroidApp(Application::class)
class ManagerApp : Hilt_ManagerApp(), Configuration.Provider {

    // Set by ManagerApp_MembersInjector in Hilt_ManagerApp.onCreate(), before super.onCreate().
    @Inject
    lateinit var customWorkerFactory: WorkerFactory

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(customWorkerFactory)
            .build()

    override fun onCreate() {
        super.onCreate()

        val syncRequest = OneTimeWorkRequestBuilder<SyncWorker>()
            .setInputData(
                workDataOf(
                    SyncWorker.KEY_TASK_TYPE to SyncWorker.TASK_SYNC_DATA
                )
            )
            .build()
        // Unique work with KEEP: a sync still queued or running from an earlier start is kept,
        // so restarts do not pile up sync jobs.
        WorkManager.getInstance(this)
            .enqueueUniqueWork(SyncWorker.TASK_SYNC_DATA, ExistingWorkPolicy.KEEP, syncRequest)
    }
}
