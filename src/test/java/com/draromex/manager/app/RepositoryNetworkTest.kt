/*
 * Builds the app's own data layer from the Hilt component of the application under Robolectric and
 * checks its sync rules against the backend reached through Backend.call. A test logs in and fills
 * the lookup tables, writes through a repository into Room, and runs a sync pass. It then compares
 * Room rows with the server's JSON. The tests cover three cases: re-keying of receipts from local
 * to server ids with version bumps, refused creates that stay pending, and board batches where one
 * batch fails whole while another still goes through. WorkManager state is dropped after every
 * test.
 */
package com.draromex.manager.app

import androidx.test.core.app.ApplicationProvider
import com.draromex.manager.app.data.repository.EditWarehouseBoardRepository
import com.draromex.manager.app.util.NetworkResult
import com.torbero.manager.app.data.repository.AuthRepository
import com.torbero.manager.app.data.repository.DefaultReceiptsRepository
import com.torbero.manager.app.data.repository.DefaultTimberRepository
import com.torbero.manager.app.data.repository.LookupRepository
import com.torbero.manager.app.data.source.local.ForAcDatabase
import com.torbero.manager.app.data.source.local.entities.OperationType
import com.torbero.manager.app.data.source.local.entities.ProviderDbEntity
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import com.torbero.manager.app.data.source.local.entities.VarietiesDbEntity
import com.torbero.manager.app.data.source.network.retrofit.ForAcNetworkDataSource
import com.torbero.manager.app.data.userdata.AuthPreferences
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.util.UUID

/**
 * The data layer as the app's Hilt component builds it (network source, repositories, Room),
 * against the backend stand-in: the rules the jobs rest on, below what a screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoryNetworkTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Only reads Backend.url, so any setup its getter performs happens once, before the
            // first test of the class.
            Backend.url
        }
    }

    @After
    fun tearDown() = dropWorkManager()

    /**
     * Kept as Any because it is used only through reflection, to call the component's
     * editWarehouseBoardRepository method.
     */
    private val graph: Any = ApplicationProvider.getApplicationContext<ManagerApp>().generatedComponent()

    private val auth: AuthRepository = appSingleton()
    private val network: ForAcNetworkDataSource = appSingleton()
    private val lookups: LookupRepository = appSingleton()
    private val prefs: AuthPreferences = appSingleton()
    private val db: ForAcDatabase = appSingleton()

    private fun serverList(path: String): List<JsonObject> =
        Backend.call("GET", "$path?skip=0&limit=1000").jsonObject["data"]!!.jsonArray.map { it.jsonObject }

    /**
     * Lookups are refreshed after login so that the getFirst…Id calls and the name lookups find
     * rows in Room.
     */
    private suspend fun loggedIn() {
        assertTrue(auth.login(MANAGER, MANAGER_PASSWORD, false) is NetworkResult.Success)
        lookups.refreshMasters()
        lookups.refreshProviders()
        lookups.refreshCarriers()
        lookups.refreshVarieties()
        lookups.refreshBreeds()
    }

    /**
     * Polls every 100 ms for up to 20 seconds; a timeout, or any exception thrown by the
     * condition, becomes an AssertionError naming what was awaited.
     */
    private suspend fun eventually(what: String, condition: suspend () -> Boolean) = try {
        withTimeout(20_000) { while (!condition()) delay(100) }
    } catch (e: Exception) {
        throw AssertionError("$what did not happen", e)
    }

    @Test
    fun logInReadsTheCurrentUserAndAListRefreshStoresTheStandInsItems() = runBlocking {
        assertTrue(auth.login(MANAGER, MANAGER_PASSWORD, false) is NetworkResult.Success)
        val me = (network.getCurrentUser() as NetworkResult.Success).data!!
        assertEquals(MANAGER, me.email)
        assertEquals("manager", me.roleEnum)
        // Login must also store the current user's id in AuthPreferences.
        assertEquals(me.id, prefs.getUserId())

        val name = "Перевозчик " + UUID.randomUUID().toString().take(6)
        Backend.call("POST", "/api/v1/lists/carriers/bulk", """{"company_name": "MyCompany", "carriers": [{"carrier_name": "$name"}]}""")
        lookups.refreshCarriers()
        // Resolves the carrier first by name and then by id, proving that the refresh wrote the
        // server's item into Room.
        assertEquals(name, db.carrierDao().getCarrierById(db.carrierDao().getCarrierIdByName(name)!!)!!.carrierName)
    }

    @Test
    fun receiptCreatedUpdatedAndDeletedIsRekeyedToTheServersId() = runBlocking {
        loggedIn()
        val receipts: DefaultReceiptsRepository = appSingleton()
        val timbers: DefaultTimberRepository = appSingleton()
        val provider = lookups.getFirstProviderId()
        val carrier = lookups.getFirstCarrierId()
        val treeType = lookups.getFirstVarietyId()
        // A random car number lets single() pick this receipt out of those made by other tests.
        val car = "Р" + UUID.randomUUID().toString().take(5)
        val day = LocalDate.of(2025, 4, 2)

        val localId = receipts.createReceipt(car, MANAGER, provider, carrier, day, 1.5f, prefs.getUserId()!!, 0)
        // Attaches one timber line of quantity 4 under the local id; the server's single log must
        // report that 4.
        timbers.createTimber(localId, treeType, 28, 6f, 4)
        assertEquals(SyncStatus.PENDING_CREATE, receipts.getReceipt(localId)!!.syncStatus)

        assertTrue(receipts.syncDirtyReceipts())
        val sent = serverList("/api/v2/receipts/").single { it["car_number"]!!.jsonPrimitive.content == car }
        val serverId = sent["id"]!!.jsonPrimitive.content
        assertEquals(4, sent["logs"]!!.jsonArray.single().jsonObject["quantity"]!!.jsonPrimitive.int)
        // After the sync the row lives only under the server's id: the local id differs and no
        // longer resolves, the status is SYNCED and the version is 1.
        assertNotEquals(localId, serverId)
        assertNull(receipts.getReceipt(localId))
        val synced = receipts.getReceipt(serverId)!!
        assertEquals(SyncStatus.SYNCED, synced.syncStatus)
        assertEquals(1, synced.version)
        val line = sent["logs"]!!.jsonArray.single().jsonObject["id"]!!.jsonPrimitive.content
        // Timber lines are re-keyed too, so their ids must equal the server's log id.
        assertEquals(listOf(line), timbers.getTimbers(serverId, false).map { it.id })

        // The update passes version 1 and must end as version 2 both on the server and in Room,
        // while the untouched log keeps quantity 4.
        receipts.updateReceipt(serverId, car + "Б", MANAGER, provider, carrier, day, 2.5f, synced.version)
        assertEquals(SyncStatus.PENDING_UPDATE, receipts.getReceipt(serverId)!!.syncStatus)
        assertTrue(receipts.syncDirtyReceipts())
        val updated = Backend.call("GET", "/api/v2/receipts/$serverId").jsonObject
        assertEquals(car + "Б", updated["car_number"]!!.jsonPrimitive.content)
        assertEquals(2, updated["version"]!!.jsonPrimitive.int)
        assertEquals(4, updated["logs"]!!.jsonArray.single().jsonObject["quantity"]!!.jsonPrimitive.int)
        assertEquals(SyncStatus.SYNCED, receipts.getReceipt(serverId)!!.syncStatus)
        assertEquals(2, receipts.getReceipt(serverId)!!.version)

        receipts.deleteReceipt(serverId)
        // The local row's removal is polled for rather than checked once, since it follows the
        // send.
        eventually("the local receipt's removal after the delete was sent") { receipts.getReceipt(serverId) == null }
        assertTrue(serverList("/api/v2/receipts/").none { it["id"]!!.jsonPrimitive.content == serverId })
    }

    @Test
    fun aRefusedCreateLeavesTheReceiptPendingUnderItsLocalId() = runBlocking {
        loggedIn()
        val receipts: DefaultReceiptsRepository = appSingleton()
        // A provider known on the device but not on the stand-in: the POST is refused (404).
        db.providerDao().upsertAll(listOf(ProviderDbEntity("gone-provider", "Удалённый")))
        val car = "Н" + UUID.randomUUID().toString().take(5)
        val localId = receipts.createReceipt(car, MANAGER, "gone-provider", lookups.getFirstCarrierId(), LocalDate.of(2025, 4, 3), 1f, prefs.getUserId()!!, 0)

        // False from the sync pass reports the refusal; the receipt keeps PENDING_CREATE under its
        // local id and nothing reaches the server.
        assertFalse(receipts.syncDirtyReceipts())
        assertEquals(SyncStatus.PENDING_CREATE, receipts.getReceipt(localId)!!.syncStatus)
        assertTrue(serverList("/api/v2/receipts/").none { it["car_number"]!!.jsonPrimitive.content == car })
    }

    @Test
    fun aRefusedBoardBatchStaysPendingWhileTheOtherBatchGoesThrough() = runBlocking {
        loggedIn()
        // Calls the component's method through reflection, after making it accessible.
        val boards = graph.javaClass.getDeclaredMethod("editWarehouseBoardRepository").apply { isAccessible = true }
            .invoke(graph) as EditWarehouseBoardRepository
        val sort = lookups.getFirstBreedId()
        val treeType = lookups.getFirstVarietyId()
        // Shuffling 1000..9999 and taking two yields two different widths, so the added and
        // removed stock rows cannot be confused.
        val (added, removed) = (1000..9999).shuffled().take(2).map { it.toFloat() }
        // A tree type the stand-in doesn't know makes the whole ADD batch fail.
        db.varietyDao().upsertAll(listOf(VarietiesDbEntity("gone-tree", "Удалённая")))
        boards.createSaleLumber(OperationType.ADD, sort, treeType, 40f, added, 6f, 3)
        // Both ADD entries share a width, and this one's unknown tree type fails the whole ADD
        // batch, including the valid entry of 3.
        boards.createSaleLumber(OperationType.ADD, sort, "gone-tree", 40f, added, 6f, 2)
        // Removes 1 piece of a width that has no stock on either side.
        val removal = boards.createSaleLumber(OperationType.REMOVE, sort, treeType, 40f, removed, 6f, 1)

        boards.syncDirtyBoards()
        // The REMOVE batch is sent after the ADD batch, so its effect on the local stock ends the pass.
        eventually("the REMOVE batch") { db.warehouseLumberDao().getAll().any { it.width == removed } }
        // A sent REMOVE row is deleted from the edit table, while both ADD rows stay
        // PENDING_CREATE, and nothing else may be pending.
        assertNull(db.editWarehouseBoardDao().getById(removal))
        assertEquals(listOf(OperationType.ADD, OperationType.ADD),
            db.editWarehouseBoardDao().getBySyncStatus(SyncStatus.PENDING_CREATE).map { it.operationType })
        // Removing 1 from empty stock leaves quantity -1 on the server too.
        assertEquals(-1, serverList("/api/v1/warehouse/boards/all")
            .single { it["board"]!!.jsonObject["width"]!!.jsonPrimitive.content.toFloat() == removed }["quantity"]!!.jsonPrimitive.int)
        // With no matching stock row, the removal is kept locally as a negative count.
        assertEquals(-1, db.warehouseLumberDao().getAll().single { it.width == removed }.number)
    }
}
