/*
 * Maps LocalTimberWorker objects to and from rows of the SQLite table timbers_worker through Room,
 * offering upsert, several read queries and two deletes. Every write goes through one shared
 * upsert adapter, whose insert half and update half bind the same nine columns in the same order.
 * Every read decodes rows with the same column-by-column steps and turns the stored date and sync
 * status back into objects through the one Converters instance held in _converters. The suspending
 * methods run once on a connection lent by performSuspending, while the observe methods return
 * Flows that run their query again whenever Room reports a change to timbers_worker. Each
 * statement is prepared, bound, stepped and closed inside one block, so no statement outlives the
 * call that opened it.
 */
package com.draromex.manager.app.data.source.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.torbero.manager.app.data.source.local.Converters
import com.torbero.manager.app.data.source.local.entities.LocalTimberWorker
import com.torbero.manager.app.data.source.local.entities.SyncStatus

import java.time.LocalDate

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Wraps the RoomDatabase that holds timbers_worker. Every query and write in this class borrows a
 * connection from that database for the length of one block, so the class keeps no open connection
 * or statement between calls.
 */
@Suppress("ktlint:standard:backing-property-naming", "unused")
public class TimberWorkerDao_Impl(
    __db: RoomDatabase,
) : TimberWorkerDao {
    /**
     * Every write and read goes through this one Converters instance. A date stored by
     * fromLocalDate is read back with toLocalDate, and fromSyncStatus pairs with toSyncStatus in
     * the same way. Changing one side of a pair without the other would break the round trip for
     * rows already stored.
     */
    private val _converters: Converters =
        Converters()

    /**
     * Set once in init and used by every method to reach the database; it never changes after
     * construction.
     */
    private val __db: RoomDatabase

    init {
        // Inside init, a bare __db means the constructor parameter of the same name, so this.__db
        // is needed to assign the property.
        this.__db = __db
    }

    /**
     * Room's upsert adapter tries the INSERT first. If the INSERT fails on a unique-key conflict,
     * the adapter runs the UPDATE for the same entity, and the UPDATE finds the row by id. A row
     * with an existing id is therefore overwritten, not duplicated.
     */
    private val __upsertAdapterOfLocalTimberWorker: EntityUpsertAdapter<LocalTimberWorker> =
        EntityUpsertAdapter<LocalTimberWorker>(
            object : EntityInsertAdapter<LocalTimberWorker>() {
                // Nine placeholders in column order. SQLite matches placeholders by position, not
                // by name, so bind below must fill positions 1 to 9 in exactly this order.
                override fun createQuery(): String =
                    "INSERT INTO `timbers_worker` (`id`,`user_id`,`variety_id`,`timber_diameter`,`timber_length`,`timber_number`,`timber_date`,`sync_status`,`version`) VALUES (?,?,?,?,?,?,?,?,?)"

                // Fills the INSERT's placeholders from one entity. The adapter calls it once per
                // entity, so a list upsert rebinds the same statement for each element.
                override fun bind(
                    statement: SQLiteStatement,
                    entity: LocalTimberWorker,
                ) {
                    // Placeholder positions start at 1, not 0.
                    statement.bindText(1, entity.id)
                    statement.bindText(2, entity.userId)
                    statement.bindText(3, entity.varietyId)
                    // The Int diameter and number are widened to Long for bindLong. The read
                    // methods narrow them back with toInt, and that round trip is exact for any
                    // Int.
                    statement.bindLong(4, entity.diameter.toLong())
                    // The Float length is widened to Double, and widening is exact, so toFloat on
                    // read restores the same Float. For example, 0.1f is stored as
                    // 0.10000000149011612 and comes back as 0.1f.
                    statement.bindDouble(5, entity.length.toDouble())
                    statement.bindLong(6, entity.number.toLong())
                    // When the converter yields null for the date, SQL NULL is bound instead of
                    // text. Every read method in this class throws on a NULL timber_date, so such
                    // a row cannot be read back through them.
                    val _tmp: String? = _converters.fromLocalDate(entity.date)
                    if (_tmp == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindText(7, _tmp)
                    }
                    // The sync status is always bound as text; unlike the date, it has no null
                    // branch.
                    statement.bindText(8, _converters.fromSyncStatus(entity.syncStatus))
                    // The version is widened to Long in the same way as diameter and number, and
                    // read back with toInt.
                    statement.bindLong(9, entity.version.toLong())
                }
            },
            object : EntityDeleteOrUpdateAdapter<LocalTimberWorker>() {
                // Sets all nine columns and finds the target row through the tenth placeholder in
                // the WHERE clause. The id column is written with the value it already has.
                override fun createQuery(): String =
                    "UPDATE `timbers_worker` SET `id` = ?,`user_id` = ?,`variety_id` = ?,`timber_diameter` = ?,`timber_length` = ?,`timber_number` = ?,`timber_date` = ?,`sync_status` = ?,`version` = ? WHERE `id` = ?"

                // Binds positions 1 to 9 exactly as the insert half does. Keep both halves in step
                // whenever a column is added, removed or reordered.
                override fun bind(
                    statement: SQLiteStatement,
                    entity: LocalTimberWorker,
                ) {
                    // Same positions as the INSERT, so one entity fills both statements
                    // identically up to position 9.
                    statement.bindText(1, entity.id)
                    statement.bindText(2, entity.userId)
                    statement.bindText(3, entity.varietyId)
                    statement.bindLong(4, entity.diameter.toLong())
                    statement.bindDouble(5, entity.length.toDouble())
                    statement.bindLong(6, entity.number.toLong())
                    val _tmp: String? = _converters.fromLocalDate(entity.date)
                    if (_tmp == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindText(7, _tmp)
                    }
                    statement.bindText(8, _converters.fromSyncStatus(entity.syncStatus))
                    statement.bindLong(9, entity.version.toLong())
                    // The tenth placeholder feeds WHERE `id` = ?. It gets the same id as position
                    // 1, so the row's key stays unchanged.
                    statement.bindText(10, entity.id)
                }
            },
        )

    /**
     * The arguments are (database, read-only = false, in transaction = true), so the single upsert
     * runs inside a transaction on a writable connection.
     */
    override suspend fun upsert(timber: LocalTimberWorker) {
        // The adapter decides between INSERT and UPDATE on this connection, inside the transaction
        // opened by performSuspending.
        return performSuspending(__db, false, true) { _connection ->
            __upsertAdapterOfLocalTimberWorker.upsert(
                _connection,
                timber,
            )
        }
    }

    /**
     * The whole list is upserted inside one transaction, so if any element's write throws, none of
     * the list's changes are committed. An empty list performs no writes.
     */
    override suspend fun upsertAll(timbers_worker: List<LocalTimberWorker>) {
        // The list is handed to the adapter in one call, and each element goes through the same
        // insert-then-update path as upsert.
        return performSuspending(__db, false, true) { _connection ->
            __upsertAdapterOfLocalTimberWorker.upsert(
                _connection,
                timbers_worker,
            )
        }
    }

    /**
     * Emits every row of the table as one list. The query has no ORDER BY, so rows come in
     * whatever order SQLite returns them, and an empty table emits an empty list.
     */
    override fun observeAll(): Flow<List<LocalTimberWorker>> {
        // The blank lines left after trimIndent are only whitespace to SQLite and do not change
        // the query.
        val _sql: String =
            """
            SELECT * FROM timbers_worker
            
            """.trimIndent()
        // The arguments are (database, in transaction = false, watched tables). The block runs
        // once when the Flow is collected and again each time Room invalidates timbers_worker, for
        // example after upsert or deleteById, and each run emits a freshly built list.
        return createFlow(
            __db,
            false,
            arrayOf<String>("timbers_worker"),
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // The finally closes the statement even when decoding throws, as it does for a NULL
            // date.
            try {
                // Columns are looked up by name on each run, so the column order of SELECT * does
                // not matter. A missing column throws here, before any row is read.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
                val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
                val _columnIndexOfDiameter: Int = getColumnIndexOrThrow(_stmt, "timber_diameter")
                val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "timber_length")
                val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "timber_number")
                val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "timber_date")
                val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
                val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                // A new list is built on every run, so a list already emitted is never changed by
                // later runs.
                val _result: MutableList<LocalTimberWorker> = mutableListOf()
                // step() advances one row and returns false after the last one, so a query with no
                // rows leaves the list empty.
                while (_stmt.step()) {
                    val _item: LocalTimberWorker
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpUserId: String
                    _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                    val _tmpVarietyId: String
                    _tmpVarietyId = _stmt.getText(_columnIndexOfVarietyId)
                    val _tmpDiameter: Int
                    // getLong followed by toInt keeps only the low 32 bits. Values written by this
                    // class came from an Int, so they fit without loss.
                    _tmpDiameter = _stmt.getLong(_columnIndexOfDiameter).toInt()
                    val _tmpLength: Float
                    // The Double stored from a Float narrows back to the same Float, as noted at
                    // the bind side.
                    _tmpLength = _stmt.getDouble(_columnIndexOfLength).toFloat()
                    val _tmpNumber: Int
                    _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
                    val _tmpDate: LocalDate
                    // The date is read as nullable text so that a NULL column can be told apart
                    // before the converter sees it.
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfDate)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfDate)
                    }
                    // The converter's result is checked for null separately, so both a NULL column
                    // and text the converter maps to null reach the throw below.
                    val _tmp_1: LocalDate? = _converters.toLocalDate(_tmp)
                    if (_tmp_1 == null) {
                        // error() throws IllegalStateException, which ends this run of the query.
                        // One bad row therefore fails the whole emission, not just that item, and
                        // the exception reaches the Flow's collector.
                        error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.".toString())
                    } else {
                        _tmpDate = _tmp_1
                    }
                    val _tmpSyncStatus: SyncStatus
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_columnIndexOfSyncStatus)
                    // Text written by fromSyncStatus is turned back into a SyncStatus here; no
                    // null check is made on this column.
                    _tmpSyncStatus = _converters.toSyncStatus(_tmp_2)
                    val _tmpVersion: Int
                    // The version is narrowed back from Long in the same way as diameter.
                    _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
                    _item =
                        LocalTimberWorker(
                            id = _tmpId,
                            userId = _tmpUserId,
                            varietyId = _tmpVarietyId,
                            diameter = _tmpDiameter,
                            length = _tmpLength,
                            number = _tmpNumber,
                            date = _tmpDate,
                            syncStatus = _tmpSyncStatus,
                            version = _tmpVersion,
                        )
                    // Rows are appended in the order step() returns them.
                    _result.add(_item)
                }
                // The list is the value of the try expression, so it is returned after the finally
                // has closed the statement.
                _result
            } finally {
                // Closing here releases the statement before the next invalidation prepares a new
                // one.
                _stmt.close()
            }
        }
    }

    /**
     * Works like the unfiltered observeAll, but drops every row whose sync_status equals the
     * single given status. For example, passing one status keeps the rows with any other status.
     */
    override fun observeAll(excludedStatuses: SyncStatus): Flow<List<LocalTimberWorker>> {
        // A single != placeholder, so exactly one status can be excluded per call.
        val _sql: String =
            """
            SELECT * FROM timbers_worker WHERE sync_status != ? 
            
            """.trimIndent()
        // Watches the same table, so any write to timbers_worker runs the filtered query again,
        // even when the changed row is one the filter excludes.
        return createFlow(
            __db,
            false,
            arrayOf<String>("timbers_worker"),
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // The parameter is bound inside the try, so if binding throws, the finally still
            // closes the statement.
            try {
                // Each run of the Flow prepares a new statement, so the parameter is bound again
                // on every run.
                var _argIndex: Int = 1
                // The status is compared in the converter's text form, so it matches only rows
                // whose sync_status text was written through fromSyncStatus.
                _stmt.bindText(_argIndex, _converters.fromSyncStatus(excludedStatuses))
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
                val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
                val _columnIndexOfDiameter: Int = getColumnIndexOrThrow(_stmt, "timber_diameter")
                val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "timber_length")
                val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "timber_number")
                val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "timber_date")
                val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
                val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                val _result: MutableList<LocalTimberWorker> = mutableListOf()
                // In SQL, a NULL sync_status makes != NULL rather than true, so such rows would
                // not reach this loop at all.
                while (_stmt.step()) {
                    val _item: LocalTimberWorker
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpUserId: String
                    _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                    val _tmpVarietyId: String
                    _tmpVarietyId = _stmt.getText(_columnIndexOfVarietyId)
                    val _tmpDiameter: Int
                    _tmpDiameter = _stmt.getLong(_columnIndexOfDiameter).toInt()
                    val _tmpLength: Float
                    _tmpLength = _stmt.getDouble(_columnIndexOfLength).toFloat()
                    val _tmpNumber: Int
                    _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
                    val _tmpDate: LocalDate
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfDate)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfDate)
                    }
                    // As in the unfiltered query, a date that converts to null stops the whole
                    // run.
                    val _tmp_1: LocalDate? = _converters.toLocalDate(_tmp)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.".toString())
                    } else {
                        _tmpDate = _tmp_1
                    }
                    val _tmpSyncStatus: SyncStatus
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_columnIndexOfSyncStatus)
                    _tmpSyncStatus = _converters.toSyncStatus(_tmp_2)
                    val _tmpVersion: Int
                    _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
                    _item =
                        LocalTimberWorker(
                            id = _tmpId,
                            userId = _tmpUserId,
                            varietyId = _tmpVarietyId,
                            diameter = _tmpDiameter,
                            length = _tmpLength,
                            number = _tmpNumber,
                            date = _tmpDate,
                            syncStatus = _tmpSyncStatus,
                            version = _tmpVersion,
                        )
                    // Only rows that passed the WHERE filter are collected.
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Emits the rows for one date, minus those with one status. When the converted date is null,
     * NULL is bound, and timber_date = NULL is never true in SQL, so every emission in that case
     * is an empty list.
     */
    override fun observeAllByLocalDate(
        targetLocalDate: LocalDate?,
        excludedStatuses: SyncStatus,
    ): Flow<List<LocalTimberWorker>> {
        // The placeholder order is date first, status second, and the bind steps below follow that
        // order.
        val _sql: String =
            """
            SELECT * FROM timbers_worker
            WHERE timber_date = ? AND sync_status != ?
            """.trimIndent()
        // Watches timbers_worker like the other observe methods, so a change on any date re-runs
        // this date's query.
        return createFlow(
            __db,
            false,
            arrayOf<String>("timbers_worker"),
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The date is bound as the same text fromLocalDate writes, so a match is an exact
                // text comparison with the stored column.
                val _tmp: String? = _converters.fromLocalDate(targetLocalDate)
                // A null result from the converter binds SQL NULL, which is the empty-list case
                // described above.
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp)
                }
                // The second placeholder is the status to exclude. It must match the second ? in
                // the WHERE clause.
                _argIndex = 2
                // The status is bound as text through the same converter used when writing.
                _stmt.bindText(_argIndex, _converters.fromSyncStatus(excludedStatuses))
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
                val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
                val _columnIndexOfDiameter: Int = getColumnIndexOrThrow(_stmt, "timber_diameter")
                val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "timber_length")
                val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "timber_number")
                val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "timber_date")
                val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
                val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                val _result: MutableList<LocalTimberWorker> = mutableListOf()
                // Rows here all share the bound date, except in the NULL case, where no row
                // arrives at all.
                while (_stmt.step()) {
                    val _item: LocalTimberWorker
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpUserId: String
                    _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                    val _tmpVarietyId: String
                    _tmpVarietyId = _stmt.getText(_columnIndexOfVarietyId)
                    val _tmpDiameter: Int
                    _tmpDiameter = _stmt.getLong(_columnIndexOfDiameter).toInt()
                    val _tmpLength: Float
                    _tmpLength = _stmt.getDouble(_columnIndexOfLength).toFloat()
                    val _tmpNumber: Int
                    _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
                    val _tmpDate: LocalDate
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfDate)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfDate)
                    }
                    // The equality filter cannot match a NULL column, but the converter can still
                    // yield null for stored text, so the same throw applies here.
                    val _tmp_2: LocalDate? = _converters.toLocalDate(_tmp_1)
                    if (_tmp_2 == null) {
                        error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.".toString())
                    } else {
                        _tmpDate = _tmp_2
                    }
                    val _tmpSyncStatus: SyncStatus
                    val _tmp_3: String
                    _tmp_3 = _stmt.getText(_columnIndexOfSyncStatus)
                    _tmpSyncStatus = _converters.toSyncStatus(_tmp_3)
                    val _tmpVersion: Int
                    _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
                    _item =
                        LocalTimberWorker(
                            id = _tmpId,
                            userId = _tmpUserId,
                            varietyId = _tmpVarietyId,
                            diameter = _tmpDiameter,
                            length = _tmpLength,
                            number = _tmpNumber,
                            date = _tmpDate,
                            syncStatus = _tmpSyncStatus,
                            version = _tmpVersion,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * A one-shot read of the rows whose status equals the given one. It returns a single snapshot
     * and does not react to later writes, unlike the observe methods.
     */
    override suspend fun getBySyncStatus(syncStatus: SyncStatus): List<LocalTimberWorker> {
        // A plain equality filter; a NULL sync_status never matches it.
        val _sql: String = "SELECT * FROM timbers_worker WHERE sync_status = ?"
        // The arguments are (database, read-only = true, in transaction = false), a plain read
        // with no transaction, as used by every suspending read in this class.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The status is bound in its converted text form so that it matches stored values
                // exactly.
                _stmt.bindText(_argIndex, _converters.fromSyncStatus(syncStatus))
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
                val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
                val _columnIndexOfDiameter: Int = getColumnIndexOrThrow(_stmt, "timber_diameter")
                val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "timber_length")
                val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "timber_number")
                val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "timber_date")
                val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
                val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                val _result: MutableList<LocalTimberWorker> = mutableListOf()
                // Yields an empty list when no row has the status; no error is raised for that
                // case.
                while (_stmt.step()) {
                    val _item: LocalTimberWorker
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpUserId: String
                    _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                    val _tmpVarietyId: String
                    _tmpVarietyId = _stmt.getText(_columnIndexOfVarietyId)
                    val _tmpDiameter: Int
                    _tmpDiameter = _stmt.getLong(_columnIndexOfDiameter).toInt()
                    val _tmpLength: Float
                    _tmpLength = _stmt.getDouble(_columnIndexOfLength).toFloat()
                    val _tmpNumber: Int
                    _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
                    val _tmpDate: LocalDate
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfDate)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfDate)
                    }
                    // One row with a date that converts to null makes the whole call throw, and no
                    // partial list is returned.
                    val _tmp_1: LocalDate? = _converters.toLocalDate(_tmp)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.".toString())
                    } else {
                        _tmpDate = _tmp_1
                    }
                    val _tmpSyncStatus: SyncStatus
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_columnIndexOfSyncStatus)
                    _tmpSyncStatus = _converters.toSyncStatus(_tmp_2)
                    val _tmpVersion: Int
                    _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
                    _item =
                        LocalTimberWorker(
                            id = _tmpId,
                            userId = _tmpUserId,
                            varietyId = _tmpVarietyId,
                            diameter = _tmpDiameter,
                            length = _tmpLength,
                            number = _tmpNumber,
                            date = _tmpDate,
                            syncStatus = _tmpSyncStatus,
                            version = _tmpVersion,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The suspending counterpart of observeAllByLocalDate, with the same SQL and the same binding
     * order, so a date that converts to null likewise returns an empty list.
     */
    override suspend fun getAllByLocalDate(
        targetLocalDate: LocalDate?,
        excludedStatuses: SyncStatus,
    ): List<LocalTimberWorker> {
        val _sql: String =
            """
            SELECT * FROM timbers_worker
            WHERE timber_date = ? AND sync_status != ?
            """.trimIndent()
        // A read-only connection without a transaction, the same mode as getBySyncStatus.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // Null handling matches the observing version: a null conversion binds NULL, so no
                // row can match.
                val _tmp: String? = _converters.fromLocalDate(targetLocalDate)
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp)
                }
                _argIndex = 2
                _stmt.bindText(_argIndex, _converters.fromSyncStatus(excludedStatuses))
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
                val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
                val _columnIndexOfDiameter: Int = getColumnIndexOrThrow(_stmt, "timber_diameter")
                val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "timber_length")
                val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "timber_number")
                val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "timber_date")
                val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
                val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                val _result: MutableList<LocalTimberWorker> = mutableListOf()
                // The result holds rows in SQLite's return order; callers needing a sort must sort
                // it themselves.
                while (_stmt.step()) {
                    val _item: LocalTimberWorker
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpUserId: String
                    _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                    val _tmpVarietyId: String
                    _tmpVarietyId = _stmt.getText(_columnIndexOfVarietyId)
                    val _tmpDiameter: Int
                    _tmpDiameter = _stmt.getLong(_columnIndexOfDiameter).toInt()
                    val _tmpLength: Float
                    _tmpLength = _stmt.getDouble(_columnIndexOfLength).toFloat()
                    val _tmpNumber: Int
                    _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
                    val _tmpDate: LocalDate
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfDate)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfDate)
                    }
                    // A date that converts to null aborts the call with IllegalStateException, as
                    // in the other readers.
                    val _tmp_2: LocalDate? = _converters.toLocalDate(_tmp_1)
                    if (_tmp_2 == null) {
                        error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.".toString())
                    } else {
                        _tmpDate = _tmp_2
                    }
                    val _tmpSyncStatus: SyncStatus
                    val _tmp_3: String
                    _tmp_3 = _stmt.getText(_columnIndexOfSyncStatus)
                    _tmpSyncStatus = _converters.toSyncStatus(_tmp_3)
                    val _tmpVersion: Int
                    _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
                    _item =
                        LocalTimberWorker(
                            id = _tmpId,
                            userId = _tmpUserId,
                            varietyId = _tmpVarietyId,
                            diameter = _tmpDiameter,
                            length = _tmpLength,
                            number = _tmpNumber,
                            date = _tmpDate,
                            syncStatus = _tmpSyncStatus,
                            version = _tmpVersion,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Observes one row by id. The Flow's element type is non-null, so when no row matches, error()
     * throws instead of emitting. If the row is deleted while the Flow is collected, the next run
     * fails the Flow with that exception. getById returns null in the same situation.
     */
    override fun observeById(timberId: String): Flow<LocalTimberWorker> {
        val _sql: String =
            """
            SELECT * FROM timbers_worker
            WHERE timbers_worker.id = ?
            """.trimIndent()
        // Watches the whole table, so writes to other ids also re-run this query and emit the same
        // row again.
        return createFlow(
            __db,
            false,
            arrayOf<String>("timbers_worker"),
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The id is bound as given, and matching is exact text equality.
                _stmt.bindText(_argIndex, timberId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
                val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
                val _columnIndexOfDiameter: Int = getColumnIndexOrThrow(_stmt, "timber_diameter")
                val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "timber_length")
                val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "timber_number")
                val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "timber_date")
                val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
                val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                // Only the first row is read. If more than one row matched the id, the rest are
                // ignored.
                val _result: LocalTimberWorker
                // A single step() decides between decoding a row and throwing.
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpUserId: String
                    _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                    val _tmpVarietyId: String
                    _tmpVarietyId = _stmt.getText(_columnIndexOfVarietyId)
                    val _tmpDiameter: Int
                    _tmpDiameter = _stmt.getLong(_columnIndexOfDiameter).toInt()
                    val _tmpLength: Float
                    _tmpLength = _stmt.getDouble(_columnIndexOfLength).toFloat()
                    val _tmpNumber: Int
                    _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
                    val _tmpDate: LocalDate
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfDate)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfDate)
                    }
                    val _tmp_1: LocalDate? = _converters.toLocalDate(_tmp)
                    // A date that converts to null throws here even though the row exists.
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.".toString())
                    } else {
                        _tmpDate = _tmp_1
                    }
                    val _tmpSyncStatus: SyncStatus
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_columnIndexOfSyncStatus)
                    _tmpSyncStatus = _converters.toSyncStatus(_tmp_2)
                    val _tmpVersion: Int
                    _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
                    _result =
                        LocalTimberWorker(
                            id = _tmpId,
                            userId = _tmpUserId,
                            varietyId = _tmpVarietyId,
                            diameter = _tmpDiameter,
                            length = _tmpLength,
                            number = _tmpNumber,
                            date = _tmpDate,
                            syncStatus = _tmpSyncStatus,
                            version = _tmpVersion,
                        )
                } else {
                    // Thrown inside the try, so the statement is still closed before the exception
                    // leaves the Flow.
                    error(
                        "The query result was empty, but expected a single row to return a NON-NULL object of type <com.torbero.manager.app.`data`.source.local.entities.LocalTimberWorker>.".toString(),
                    )
                }
                // The single decoded row becomes the value emitted for this run.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * A one-shot snapshot of the whole table, the suspending counterpart of the unfiltered
     * observeAll.
     */
    override suspend fun getAll(): List<LocalTimberWorker> {
        val _sql: String =
            """
            SELECT * FROM timbers_worker
            
            """.trimIndent()
        // Read-only with no transaction; an empty table returns an empty list.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
                val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
                val _columnIndexOfDiameter: Int = getColumnIndexOrThrow(_stmt, "timber_diameter")
                val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "timber_length")
                val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "timber_number")
                val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "timber_date")
                val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
                val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                val _result: MutableList<LocalTimberWorker> = mutableListOf()
                // The decode steps are the same as in observeAll, so a date that converts to null
                // makes this call throw as well.
                while (_stmt.step()) {
                    val _item: LocalTimberWorker
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpUserId: String
                    _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                    val _tmpVarietyId: String
                    _tmpVarietyId = _stmt.getText(_columnIndexOfVarietyId)
                    val _tmpDiameter: Int
                    _tmpDiameter = _stmt.getLong(_columnIndexOfDiameter).toInt()
                    val _tmpLength: Float
                    _tmpLength = _stmt.getDouble(_columnIndexOfLength).toFloat()
                    val _tmpNumber: Int
                    _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
                    val _tmpDate: LocalDate
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfDate)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfDate)
                    }
                    val _tmp_1: LocalDate? = _converters.toLocalDate(_tmp)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.".toString())
                    } else {
                        _tmpDate = _tmp_1
                    }
                    val _tmpSyncStatus: SyncStatus
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_columnIndexOfSyncStatus)
                    _tmpSyncStatus = _converters.toSyncStatus(_tmp_2)
                    val _tmpVersion: Int
                    _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
                    _item =
                        LocalTimberWorker(
                            id = _tmpId,
                            userId = _tmpUserId,
                            varietyId = _tmpVarietyId,
                            diameter = _tmpDiameter,
                            length = _tmpLength,
                            number = _tmpNumber,
                            date = _tmpDate,
                            syncStatus = _tmpSyncStatus,
                            version = _tmpVersion,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns the first row with the given id, or null when none exists. A stored date that
     * converts to null still throws instead of returning null.
     */
    override suspend fun getById(timberId: String): LocalTimberWorker? {
        val _sql: String =
            """
            SELECT * FROM timbers_worker
            WHERE id = ?
            """.trimIndent()
        // A read-only connection without a transaction.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, timberId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
                val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
                val _columnIndexOfDiameter: Int = getColumnIndexOrThrow(_stmt, "timber_diameter")
                val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "timber_length")
                val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "timber_number")
                val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "timber_date")
                val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
                val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                // Declared nullable so that the no-row case can yield null instead of throwing as
                // observeById does.
                val _result: LocalTimberWorker?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpUserId: String
                    _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                    val _tmpVarietyId: String
                    _tmpVarietyId = _stmt.getText(_columnIndexOfVarietyId)
                    val _tmpDiameter: Int
                    _tmpDiameter = _stmt.getLong(_columnIndexOfDiameter).toInt()
                    val _tmpLength: Float
                    _tmpLength = _stmt.getDouble(_columnIndexOfLength).toFloat()
                    val _tmpNumber: Int
                    _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
                    val _tmpDate: LocalDate
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfDate)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfDate)
                    }
                    val _tmp_1: LocalDate? = _converters.toLocalDate(_tmp)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.".toString())
                    } else {
                        _tmpDate = _tmp_1
                    }
                    val _tmpSyncStatus: SyncStatus
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_columnIndexOfSyncStatus)
                    _tmpSyncStatus = _converters.toSyncStatus(_tmp_2)
                    val _tmpVersion: Int
                    _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
                    // Built from the first row only, as in observeById.
                    _result =
                        LocalTimberWorker(
                            id = _tmpId,
                            userId = _tmpUserId,
                            varietyId = _tmpVarietyId,
                            diameter = _tmpDiameter,
                            length = _tmpLength,
                            number = _tmpNumber,
                            date = _tmpDate,
                            syncStatus = _tmpSyncStatus,
                            version = _tmpVersion,
                        )
                } else {
                    // An unknown id is a normal outcome here and not an error.
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns how many rows this DELETE removed, which is 0 when no row has the id.
     */
    override suspend fun deleteById(timberId: String): Int {
        val _sql: String = "DELETE FROM timbers_worker WHERE id = ?"
        // Runs in a writable transaction, so observers of timbers_worker are notified after it
        // commits.
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, timberId)
                // step() executes the DELETE. Its Boolean result is not needed because a DELETE
                // returns no rows.
                _stmt.step()
                // getTotalChangedRows runs SQLite's changes() on this same connection right after
                // the DELETE, so the count refers to this statement.
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes every row and returns nothing. Active observe Flows then run again: the
     * list-returning ones emit empty lists, and observeById throws.
     */
    override suspend fun deleteAll() {
        // With no WHERE clause, every row in the table is deleted.
        val _sql: String = "DELETE FROM timbers_worker"
        // Writable and inside a transaction, like the other writes.
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // step() executes the DELETE; no change count is read afterwards.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Holds only the converter list below.
     */
    public companion object {
        /**
         * Returns an empty list, meaning no converter instance has to be supplied from outside;
         * this class creates its own Converters in _converters.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
