package com.draromex.manager.app

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.torbero.manager.app.data.repository.LookupRepository
import com.torbero.manager.app.data.repository.ReceiptsRepository
import com.torbero.manager.app.data.userdata.AuthPreferences
import com.torbero.manager.app.sync.SyncWorker
import java.time.LocalDate
import java.util.UUID
import kotlin.random.Random
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SyncTest : AppTestSupport() {
    private val workManager get() = WorkManager.getInstance(ApplicationProvider.getApplicationContext<Context>())

    /** Waits for a work to end; the main looper is run meanwhile, since the worker's steps post to it. */
    private fun awaitFinished(id: UUID): WorkInfo.State {
        waitUntilTrue("the end of work $id") { workManager.getWorkInfoById(id).get()!!.state.isFinished }
        return workManager.getWorkInfoById(id).get()!!.state
    }

    private fun receiptOnStandIn(carNumber: String) = Backend.call("GET", "/api/v2/receipts/?limit=100000")
        .jsonObject["data"]!!.jsonArray.map { it.jsonObject }.firstOrNull { it["car_number"]!!.jsonPrimitive.content == carNumber }

    /** Job 20: the sync work is queued at start; run, it pushes a receipt made locally and pulls the lists. */
    @Test
    fun syncQueuedAtStartPushesLocalChangesAndPullsLists() {
        val startWork = workManager.getWorkInfosForUniqueWork(SyncWorker.TASK_SYNC_DATA).get()
        assertEquals(1, startWork.size)
        login()
        waitForText("Статистика")

        // A receipt made locally as the receipt screen makes it, once the lists it refers to are loaded.
        val carNumber = "С" + Random.nextInt(100000, 999999)
        val repository = appSingleton<ReceiptsRepository>()
        val lookup = appSingleton<LookupRepository>()
        val prefs = appSingleton<AuthPreferences>()
        awaitLists()
        runBlocking {
            repository.createReceipt(carNumber, prefs.username!!, lookup.getFirstProviderId(), lookup.getFirstCarrierId(),
                LocalDate.now(), 7.5f, prefs.userId!!, 0)
        }
        assertEquals(null, receiptOnStandIn(carNumber))
        // And a carrier that only the stand-in knows yet.
        val carrier = "Перевозчик $carNumber"
        Backend.call("POST", "/api/v1/lists/carriers/bulk", """{"company_name": "", "carriers": [{"carrier_name": "$carrier"}]}""")

        val sync = OneTimeWorkRequestBuilder<SyncWorker>()
            .setInputData(workDataOf(SyncWorker.KEY_TASK_TYPE to SyncWorker.TASK_SYNC_DATA)).build()
        workManager.enqueueUniqueWork(SyncWorker.TASK_SYNC_DATA, ExistingWorkPolicy.KEEP, sync)
        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished(sync.id))

        val pushed = receiptOnStandIn(carNumber)!!
        assertEquals(7.5, pushed["content_volume"]!!.jsonPrimitive.content.toDouble(), 1e-6)
        // The local row now carries the server's id, and the lists were pulled.
        assertTrue(runBlocking { repository.getReceipt(pushed["id"]!!.jsonPrimitive.content) } != null)
        assertTrue(runBlocking { lookup.observeCarrierPairs().first() }.any { it.second == carrier })
    }
}
