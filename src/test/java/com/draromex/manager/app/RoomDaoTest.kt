/*
 * Checks the Room DAOs of ForAcDatabase against an in-memory database under Robolectric, with one
 * test per table family. Before each test, open builds a fresh database and adds one master, user,
 * provider, carrier, agent, variety and breed, whose ids the row helpers pass in. Each test writes
 * rows with mixed sync statuses and dates. It then checks the status queries, the date filters,
 * the first value each Flow emits, and the deletes, including the row counts some deletes return.
 */
package com.draromex.manager.app

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.torbero.manager.app.data.source.local.ForAcDatabase
import com.torbero.manager.app.data.source.local.entities.AgentDbEntity
import com.torbero.manager.app.data.source.local.entities.BreedsDbEntity
import com.torbero.manager.app.data.source.local.entities.CarrierDbEntity
import com.torbero.manager.app.data.source.local.entities.FactoryDbEntity
import com.torbero.manager.app.data.source.local.entities.LocalReceipt
import com.torbero.manager.app.data.source.local.entities.LocalRequest
import com.torbero.manager.app.data.source.local.entities.LocalRequestLumber
import com.torbero.manager.app.data.source.local.entities.LocalSale
import com.torbero.manager.app.data.source.local.entities.LocalSaleLumber
import com.torbero.manager.app.data.source.local.entities.LocalTimber
import com.torbero.manager.app.data.source.local.entities.LocalWarehouseLumber
import com.torbero.manager.app.data.source.local.entities.MasterDbEntity
import com.torbero.manager.app.data.source.local.entities.OperationType
import com.torbero.manager.app.data.source.local.entities.ProviderDbEntity
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import com.torbero.manager.app.data.source.local.entities.SyncStatus.PENDING_CREATE
import com.torbero.manager.app.data.source.local.entities.SyncStatus.PENDING_DELETE
import com.torbero.manager.app.data.source.local.entities.SyncStatus.PENDING_UPDATE
import com.torbero.manager.app.data.source.local.entities.SyncStatus.SYNCED
import com.torbero.manager.app.data.source.local.entities.UsersDbEntity
import com.torbero.manager.app.data.source.local.entities.VarietiesDbEntity
import com.torbero.manager.app.data.source.local.entities.WarehouseOperationBoard
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** The Room layer as the app builds it (ForAcDatabase_Impl and its DAOs), one case per table family. */
@RunWith(RobolectricTestRunner::class)
class RoomDaoTest {
    /**
     * Rebuilt by open before every test, so no test sees rows written by another.
     */
    private lateinit var db: ForAcDatabase
    /**
     * The date the row helpers default to; rows moved off it with plusDays or minusDays must drop
     * out of the ByLocalDate queries.
     */
    private val day: LocalDate = LocalDate.of(2025, 3, 14)

    @Before
    fun open() {
        // An in-memory database keeps nothing after close, so each test starts from the seed rows
        // alone.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ForAcDatabase::class.java).build()
        // The DAO writes are called from a coroutine; runBlocking keeps open from returning until
        // the seed rows are stored.
        runBlocking {
            // The ids m1, u1, p1, c1, a1, v1 and b1 are the ones receipt, timber and the local
            // request and sale helpers pass, so these rows must exist before any test runs.
            db.masterDao().upsertAll(listOf(MasterDbEntity("m1", "Мастер")))
            db.userDao().upsertAll(listOf(UsersDbEntity("u1", "u1")))
            db.providerDao().upsertAll(listOf(ProviderDbEntity("p1", "Поставщик")))
            db.carrierDao().upsertAll(listOf(CarrierDbEntity("c1", "Перевозчик")))
            db.agentDao().upsertAll(listOf(AgentDbEntity("a1", "Агент")))
            db.varietyDao().upsertAll(listOf(VarietiesDbEntity("v1", "Сосна")))
            db.breedDao().upsertAll(listOf(BreedsDbEntity("b1", "1 сорт")))
        }
    }

    @After
    fun close() {
        // Runs after every test, passing or failing, so each in-memory database is released before
        // the next test builds its own.
        db.close()
        dropWorkManager()
    }

    /**
     * Only the id, status, date and car vary; the volume 12.5 and version 1 are fixed, which lets
     * the overwrite check below expect them unchanged.
     */
    private fun receipt(id: String, status: SyncStatus, date: LocalDate = day, car: String = "A001") =
        LocalReceipt(id, "m1", car, "u1", "p1", "c1", date, 12.5f, status, 1)

    /**
     * Every timber has diameter 24 and is SYNCED, so only its receipt link tells the rows apart.
     */
    private fun timber(id: String, receiptId: String) = LocalTimber(id, receiptId, "v1", 24, 6f, 3, SYNCED)

    @Test
    fun receiptsAndTimbers() = runBlocking {
        val receipts = db.receiptDao()
        val timbers = db.timberDao()
        // One receipt per sync status, and r4 is one day later, so each query below leaves out a
        // different receipt.
        receipts.upsertAll(listOf(receipt("r1", SYNCED), receipt("r2", PENDING_CREATE), receipt("r3", PENDING_DELETE), receipt("r4", PENDING_UPDATE, day.plusDays(1))))
        timbers.upsertAll(listOf(timber("t1", "r1"), timber("t2", "r1"), timber("t3", "r4")))

        assertEquals(listOf("r2"), receipts.getBySyncStatus(PENDING_CREATE).map { it.id })
        // Returns the ids of all rows whose status differs from the argument; here that is every
        // receipt except r2.
        assertEquals(setOf("r1", "r3", "r4"), receipts.getIdsBySyncStatusNo(PENDING_CREATE).toSet())
        // The argument to getAll is the status to leave out: r3 is PENDING_DELETE, so it is
        // missing.
        assertEquals(setOf("r1", "r2", "r4"), receipts.getAll(PENDING_DELETE).map { it.id }.toSet())
        // Both filters apply: r3 is left out for its status and r4 for its date, which leaves r1
        // and r2.
        assertEquals(setOf("r1", "r2"), receipts.getAllByLocalDate(day, PENDING_DELETE).map { it.id }.toSet())
        assertEquals(setOf("r1", "r2"), receipts.observeAllByLocalDate(day, PENDING_DELETE).first().map { it.id }.toSet())
        assertEquals(setOf("r1", "r2", "r4"), receipts.observeAll(PENDING_DELETE).first().map { it.id }.toSet())

        // An upsert of a known id overwrites it in place.
        receipts.upsert(receipt("r2", SYNCED, car = "B777"))
        // The upsert replaced the car and the status; the volume and date still match only because
        // the helper passed the same values again.
        assertEquals("B777", receipts.getById("r2")!!.carNumber)
        assertEquals(SYNCED, receipts.getById("r2")!!.syncStatus)
        assertEquals(12.5f, receipts.getById("r2")!!.contentVolume)
        assertEquals(day, receipts.getById("r2")!!.date)

        // r1 owns t1 and t2, and r4 owns t3 alone, so single() holds for r4.
        assertEquals(setOf("t1", "t2"), timbers.getByReceiptId("r1").map { it.id }.toSet())
        assertEquals(24, timbers.getByReceiptId("r4").single().diameter)
        // Removes every timber of the listed receipts: t1 and t2 go, and t3 of r4 stays.
        timbers.deleteByReceiptIds(listOf("r1"))
        assertEquals(listOf("t3"), timbers.getAll().map { it.id })
        receipts.deleteByIds(listOf("r1", "r3"))
        // deleteById returns the number of rows removed, 1 for r4 and then 0 once r4 is gone.
        assertEquals(1, receipts.deleteById("r4"))
        assertEquals(0, receipts.deleteById("r4"))
        // Only r2 is left; r3 would be hidden by the PENDING_DELETE filter anyway, but deleteByIds
        // removed it.
        assertEquals(listOf("r2"), receipts.getAll(PENDING_DELETE).map { it.id })
        timbers.deleteByReceiptId("r4")
        // deleteByReceiptId removed t3, so looking it up by id gives null rather than throwing.
        assertNull(timbers.getById("t3"))
    }

    @Test
    fun requestsAndTheirLines() = runBlocking {
        val requests = db.requestDao()
        val lines = db.requestLumberDao()
        // recipient is nullable and lands in receiptId, as the q2 checks show; the shipment date
        // is always three days after date.
        fun request(id: String, status: SyncStatus, date: LocalDate = day, recipient: String? = "m1") =
            LocalRequest(id, "u1", recipient, false, "a1", date, null, 1.2f, date.plusDays(3), "", status, 0)
        // A null price is allowed, so l1 and l2 test that null and a value both come back as
        // stored.
        fun line(id: String, requestId: String, price: Float?) = LocalRequestLumber(id, requestId, "v1", "b1", 50f, 150f, 6f, 10, price, SYNCED)
        // q4 is both PENDING_DELETE and a day early, so it drops out of the date query on two
        // counts.
        requests.upsertAll(listOf(request("q1", SYNCED), request("q2", PENDING_CREATE, recipient = null), request("q3", PENDING_UPDATE), request("q4", PENDING_DELETE, day.minusDays(1))))
        lines.upsertAll(listOf(line("l1", "q1", null), line("l2", "q1", 9000f), line("l3", "q3", null)))

        // Matches any status in the list: q2 is PENDING_CREATE and q3 is PENDING_UPDATE.
        assertEquals(setOf("q2", "q3"), requests.getIdsBySyncStatuses(listOf(PENDING_CREATE, PENDING_UPDATE)).toSet())
        assertEquals(listOf("q3"), requests.getBySyncStatus(PENDING_UPDATE).map { it.id })
        assertEquals(setOf("q1", "q3", "q4"), requests.getIdsBySyncStatusNo(PENDING_CREATE).toSet())
        assertEquals(setOf("q1", "q2", "q3"), requests.getAllByLocalDate(day, PENDING_DELETE).map { it.id }.toSet())
        assertEquals(setOf("q1", "q2", "q3"), requests.observeAll(PENDING_DELETE).first().map { it.id }.toSet())
        // q2 was made with a null recipient; the checks show the null receiptId and contentPrice
        // come back null.
        val q2 = requests.getById("q2")!!
        assertNull(q2.receiptId)
        assertNull(q2.contentPrice)
        assertEquals(day.plusDays(3), q2.dateOfShipment)

        // l1 maps to null rather than 0, so a missing price survives the round trip.
        assertEquals(mapOf("l1" to null, "l2" to 9000f), lines.getByRequestId("q1").associate { it.id to it.pricePerUnit })
        assertEquals(listOf("l3"), lines.observeByRequestId("q3").first().map { it.id })
        // Returns the count of lines removed: l1 and l2.
        assertEquals(2, lines.deleteByRequestId("q1"))
        lines.deleteByRequestIds(listOf("q3"))
        assertEquals(emptyList<LocalRequestLumber>(), lines.getAll())
        requests.deleteByIds(listOf("q1", "q4"))
        assertEquals(1, requests.deleteById("q2"))
        // After q1, q4 and q2 are deleted, q3 is the only request that remains.
        assertEquals(listOf("q3"), requests.getAll(PENDING_DELETE).map { it.id })
    }

    @Test
    fun salesAndTheirLines() = runBlocking {
        val sales = db.saleDao()
        val lines = db.saleLumberDao()
        fun sale(id: String, status: SyncStatus, date: LocalDate = day) =
            LocalSale(id, true, "m1", "X123", "u1", "a1", date, 5000f, "", status, 0.45f, 2)
        fun line(id: String, saleId: String) = LocalSaleLumber(id, saleId, "v1", "b1", 50f, 150f, 6f, 10, 11000f, SYNCED)
        // s4 is SYNCED but two days later, so it appears in observeAll and not in the date query.
        sales.upsertAll(listOf(sale("s1", SYNCED), sale("s2", PENDING_CREATE), sale("s3", PENDING_DELETE), sale("s4", SYNCED, day.plusDays(2))))
        lines.upsertAll(listOf(line("k1", "s1"), line("k2", "s1"), line("k3", "s4")))

        assertEquals(listOf("s3"), sales.getBySyncStatus(PENDING_DELETE).map { it.id })
        assertEquals(setOf("s1", "s3", "s4"), sales.getIdsBySyncStatusNo(PENDING_CREATE).toSet())
        assertEquals(setOf("s1", "s2"), sales.getAllByLocalDate(day, PENDING_DELETE).map { it.id }.toSet())
        assertEquals(setOf("s1", "s2", "s4"), sales.observeAll(PENDING_DELETE).first().map { it.id }.toSet())
        // s1's flag, volume, price and version of 2 come back as written.
        val s1 = sales.getById("s1")!!
        assertEquals(true, s1.existsESD)
        assertEquals(0.45f, s1.contentVolume)
        assertEquals(5000f, s1.contentPrice)
        assertEquals(2, s1.version)

        assertEquals(setOf("k1", "k2"), lines.getBySaleId("s1").map { it.id }.toSet())
        assertEquals(11000f, lines.getById("k3")!!.pricePerUnit)
        // Both lines of s1 are removed, and the call returns that count.
        assertEquals(2, lines.deleteBySaleId("s1"))
        lines.deleteBySaleIds(listOf("s4"))
        assertEquals(emptyList<LocalSaleLumber>(), lines.getAll())
        sales.deleteByIds(listOf("s1", "s3"))
        assertEquals(1, sales.deleteById("s4"))
        assertEquals(listOf("s2"), sales.getAll(PENDING_DELETE).map { it.id })
    }

    @Test
    fun warehouseBoardsAndBoardOperations() = runBlocking {
        val stock = db.warehouseLumberDao()
        val operations = db.editWarehouseBoardDao()
        // w1 has no price and is not dirty; w2 has a price, is PENDING_UPDATE and is dirty, so the
        // two rows differ in every optional field.
        stock.upsertAll(listOf(
            LocalWarehouseLumber("w1", "v1", "b1", 50f, 150f, 6f, 20, null, SYNCED, false),
            LocalWarehouseLumber("w2", "v1", "b1", 25f, 100f, 4f, 5, 12000f, PENDING_UPDATE, true),
        ))
        assertEquals(listOf("w2"), stock.getBySyncStatus(PENDING_UPDATE).map { it.id })
        assertEquals(setOf("w1", "w2"), stock.observeAll().first().map { it.id }.toSet())
        // A copy with a new number and price, upserted under the same id, replaces w1 rather than
        // adding a row.
        stock.upsert(stock.getById("w1")!!.copy(number = 17, pricePerUnit = 9500f))
        assertEquals(17, stock.getById("w1")!!.number)
        assertEquals(9500f, stock.getById("w1")!!.pricePerUnit)
        assertEquals(true, stock.getById("w2")!!.isDirty)
        assertEquals(1, stock.deleteById("w2"))
        assertEquals(listOf("w1"), stock.getAll().map { it.id })
        // deleteAll empties the stock table whatever the statuses are.
        stock.deleteAll()
        assertEquals(emptyList<LocalWarehouseLumber>(), stock.getAll())

        // o1 and o2 are PENDING_CREATE with opposite operation types, and o3 is SYNCED, so the
        // status query must return exactly two rows and keep their types.
        operations.upsert(WarehouseOperationBoard("o1", "v1", "b1", 50f, 150f, 6f, 4, OperationType.ADD, PENDING_CREATE))
        operations.upsert(WarehouseOperationBoard("o2", "v1", "b1", 50f, 150f, 6f, 2, OperationType.REMOVE, PENDING_CREATE))
        operations.upsert(WarehouseOperationBoard("o3", "v1", "b1", 50f, 150f, 6f, 1, OperationType.ADD, SYNCED))
        assertEquals(mapOf("o1" to OperationType.ADD, "o2" to OperationType.REMOVE),
            operations.getBySyncStatus(PENDING_CREATE).associate { it.id to it.operationType })
        // Returns 1, and o3 survives even though its board matches o1's.
        assertEquals(1, operations.deleteById("o1"))
        assertEquals(setOf("o2", "o3"), operations.getAll().map { it.id }.toSet())
    }

    @Test
    fun lookups() = runBlocking {
        // Upserting a1 renames the seeded agent rather than adding a second row, so the flow lists
        // exactly two agents.
        db.agentDao().upsertAll(listOf(AgentDbEntity("a1", "Агент новый"), AgentDbEntity("a2", "Второй агент")))
        assertEquals(mapOf("a1" to "Агент новый", "a2" to "Второй агент"), db.agentDao().observeAllAgents().first().associate { it.id to it.agentName })
        assertEquals("a2", db.agentDao().getAgentIdByName("Второй агент"))
        assertEquals("Перевозчик", db.carrierDao().getCarrierById("c1")!!.carrierName)
        // c1 is the only carrier, so it is also the first.
        assertEquals("c1", db.carrierDao().getFirstCarrierId())
        assertEquals("v1", db.varietyDao().getVarietyIdByName("Сосна"))
        assertEquals("b1", db.breedDao().getBreedIdByName("1 сорт"))
        // An unknown name gives null, not an exception.
        assertNull(db.breedDao().getBreedIdByName("нет такого"))
        db.providerDao().upsertAll(listOf(ProviderDbEntity("p0", "Артель")))
        // p0 was added after p1 but is listed first.
        assertEquals(listOf("Артель", "Поставщик"), db.providerDao().observeAllProviders().first().map { it.providerName })
        assertEquals("p0", db.providerDao().getFirstProviderId())
        // A master referenced by a receipt is renamed in place.
        db.receiptDao().upsert(receipt("r1", SYNCED))
        // Renaming m1 leaves the receipt that points to it in place, still owned by m1.
        db.masterDao().upsertAll(listOf(MasterDbEntity("m1", "Мастер переименован"), MasterDbEntity("m0", "Алексей")))
        assertEquals(listOf("Алексей", "Мастер переименован"), db.masterDao().observeAllMasters().first().map { it.masterName })
        assertEquals("m1", db.receiptDao().getById("r1")!!.ownerId)
        db.factoryDao().upsertAll(listOf(FactoryDbEntity("f2", "Речная"), FactoryDbEntity("f1", "Северная")))
        // The upsert renames f2 in place, so the table keeps two factories.
        db.factoryDao().upsertAll(listOf(FactoryDbEntity("f2", "Лесная")))
        // f2 comes before f1 here, so this list follows the names and not the ids, and
        // getFirstFactoryId returns the first of that order.
        assertEquals(listOf("Лесная", "Северная"), db.factoryDao().observeAllFactories().first().map { it.factoryName })
        assertEquals("f2", db.factoryDao().getFirstFactoryId())
    }
}
