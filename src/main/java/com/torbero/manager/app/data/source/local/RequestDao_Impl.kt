/*
 * Stores and reads LocalRequest objects in the SQLite table `requests` through Room's connection
 * API, as the implementation of RequestDao. All writes of whole objects go through one upsert
 * adapter that binds the twelve columns in a fixed order. Each read prepares its own statement,
 * binds converted arguments, steps through the result rows and rebuilds LocalRequest values column
 * by column. Suspend methods run their block through performSuspending, with writes inside a
 * transaction and reads marked read-only. The observe methods wrap the same kind of block in
 * createFlow, so the query runs again whenever the requests table changes.
 */
package com.torbero.manager.app.data.source.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torbero.manager.app.data.source.local.entities.LocalRequest
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Needs a RoomDatabase that hands out the connections. Every method here borrows a connection from
 * it, either through performSuspending or through createFlow, and closes each prepared statement
 * in a finally block before the block returns, so no statement outlives the call that prepared it.
 */
@Suppress("ktlint")
public class RequestDao_Impl(
  private val __db: RoomDatabase,
) : RequestDao {
  /**
   * One converter instance is shared by the upsert binders and by every query that binds or reads
   * a LocalDate or SyncStatus. Dates and statuses are therefore stored as whatever text it
   * produces, and equality filters on those columns only match when it yields the same string for
   * the same value.
   */
  private val __converters: Converters = Converters()

  /**
   * Pairs an insert statement with an update statement. Room's upsert runs the insert first, and
   * only when that fails with a unique-constraint conflict does it run the update for the same
   * entity. Both binders must bind the twelve columns in the same order as their SQL text, or
   * values land in the wrong columns.
   */
  private val __upsertAdapterOfLocalRequest: EntityUpsertAdapter<LocalRequest> =
      EntityUpsertAdapter<LocalRequest>(
      object : EntityInsertAdapter<LocalRequest>() {
        // The column order here fixes the bind indices used below: `id` is parameter 1 and
        // `version` is parameter 12. Adding or reordering a column means changing this string and
        // both bind methods together.
        protected override fun createQuery(): String =
            "INSERT INTO `requests` (`id`,`user_id`,`receipt_id`,`exists_ESD`,`agent_id`,`date`,`content_price`,`content_volume`,`date_of_shipment`,`notes`,`sync_status`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

        // Parameters are numbered from 1. Nullable properties go through an explicit null check so
        // that a Kotlin null becomes SQL NULL instead of being passed to a typed bind call.
        protected override fun bind(statement: SQLiteStatement, entity: LocalRequest) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.userId)
          // receipt_id is the one nullable text column taken straight from the entity, so null is
          // bound as SQL NULL and any other value as text.
          val _tmpReceiptId: String? = entity.receiptId
          if (_tmpReceiptId == null) {
            statement.bindNull(3)
          } else {
            statement.bindText(3, _tmpReceiptId)
          }
          // SQLite has no boolean type, so the flag is stored as the integer 1 for true and 0 for
          // false. The readers below turn any non-zero value back into true.
          val _tmp: Int = if (entity.existsESD) 1 else 0
          statement.bindLong(4, _tmp.toLong())
          statement.bindText(5, entity.agentId)
          // The date is turned into text by the shared converter, and a null result is bound as
          // SQL NULL. Every reader in this class rejects a NULL date with an error, so such a row
          // can be written here but not read back.
          val _tmp_1: String? = __converters.fromLocalDate(entity.date)
          if (_tmp_1 == null) {
            statement.bindNull(6)
          } else {
            statement.bindText(6, _tmp_1)
          }
          // A null price stays SQL NULL. A set price is widened from Float to Double, which is
          // exact, so 0.1f is stored as 0.10000000149011612 and reads back as 0.1f after
          // toFloat().
          val _tmpContentPrice: Float? = entity.contentPrice
          if (_tmpContentPrice == null) {
            statement.bindNull(7)
          } else {
            statement.bindDouble(7, _tmpContentPrice.toDouble())
          }
          // contentVolume is a non-null Float and is always bound as a double, for example 2.5f as
          // 2.5.
          statement.bindDouble(8, entity.contentVolume.toDouble())
          // Handled like the date column: the converter's text, or SQL NULL when the converter
          // returns null. The readers treat NULL here as an error as well.
          val _tmp_2: String? = __converters.fromLocalDate(entity.dateOfShipment)
          if (_tmp_2 == null) {
            statement.bindNull(9)
          } else {
            statement.bindText(9, _tmp_2)
          }
          statement.bindText(10, entity.notes)
          // The status converter returns non-null text here, so this column is always bound as a
          // string. Queries that filter on sync_status compare against the same converter's
          // output.
          statement.bindText(11, __converters.fromSyncStatus(entity.syncStatus))
          // version is widened from Int to Long for binding. Any Int value fits, so nothing is
          // lost on the way in.
          statement.bindLong(12, entity.version.toLong())
        }
      },
      object : EntityDeleteOrUpdateAdapter<LocalRequest>() {
        // The SET clause has twelve placeholders in the same order as the insert, and a thirteenth
        // placeholder in the WHERE clause picks the row to overwrite.
        protected override fun createQuery(): String =
            "UPDATE `requests` SET `id` = ?,`user_id` = ?,`receipt_id` = ?,`exists_ESD` = ?,`agent_id` = ?,`date` = ?,`content_price` = ?,`content_volume` = ?,`date_of_shipment` = ?,`notes` = ?,`sync_status` = ?,`version` = ? WHERE `id` = ?"

        // Parameters 1 to 12 are bound exactly as in the insert binder. Keeping the two in step
        // matters, because the upsert may take either path for the same entity.
        protected override fun bind(statement: SQLiteStatement, entity: LocalRequest) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.userId)
          val _tmpReceiptId: String? = entity.receiptId
          if (_tmpReceiptId == null) {
            statement.bindNull(3)
          } else {
            statement.bindText(3, _tmpReceiptId)
          }
          val _tmp: Int = if (entity.existsESD) 1 else 0
          statement.bindLong(4, _tmp.toLong())
          statement.bindText(5, entity.agentId)
          val _tmp_1: String? = __converters.fromLocalDate(entity.date)
          if (_tmp_1 == null) {
            statement.bindNull(6)
          } else {
            statement.bindText(6, _tmp_1)
          }
          val _tmpContentPrice: Float? = entity.contentPrice
          if (_tmpContentPrice == null) {
            statement.bindNull(7)
          } else {
            statement.bindDouble(7, _tmpContentPrice.toDouble())
          }
          statement.bindDouble(8, entity.contentVolume.toDouble())
          val _tmp_2: String? = __converters.fromLocalDate(entity.dateOfShipment)
          if (_tmp_2 == null) {
            statement.bindNull(9)
          } else {
            statement.bindText(9, _tmp_2)
          }
          statement.bindText(10, entity.notes)
          statement.bindText(11, __converters.fromSyncStatus(entity.syncStatus))
          statement.bindLong(12, entity.version.toLong())
          // Parameter 13 feeds the WHERE clause with the same id that was written at parameter 1.
          // The update therefore targets the existing row with that id and leaves its id
          // unchanged.
          statement.bindText(13, entity.id)
        }
      }
  )

  /**
   * The two flags passed to performSuspending mark this as a write that runs in a transaction.
   * Room's upsert either inserts a new row or, on a key conflict, overwrites the existing row with
   * all twelve values.
   */
  public override suspend fun upsert(request: LocalRequest): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfLocalRequest.upsert(_connection, request)
  }

  /**
   * The whole list is upserted inside one transaction. If the third of three entities throws, the
   * transaction is rolled back and none of the three writes is kept.
   */
  public override suspend fun upsertAll(requests: List<LocalRequest>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfLocalRequest.upsert(_connection, requests)
  }

  /**
   * This is a read-only call with no transaction. It returns the ids of rows whose stored status
   * text equals the converted argument, in SQLite's scan order, because the query has no ORDER BY.
   */
  public override suspend fun getIdsBySyncStatus(syncStatus: SyncStatus): List<String> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT id FROM requests WHERE sync_status = ?"
    // Preparing happens inside the block because the statement belongs to the borrowed connection
    // and has to be closed before the connection is handed back.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // There is a single placeholder, so index 1 receives the status text produced by the same
      // converter the writers used.
      _stmt.bindText(_argIndex, __converters.fromSyncStatus(syncStatus))
      val _result: MutableList<String> = mutableListOf()
      // Each step() moves to the next row and returns false after the last one. The list stays
      // empty when no row matches.
      while (_stmt.step()) {
        val _item: String
        // The query selects only `id`, so the value is always at result column 0.
        _item = _stmt.getText(0)
        _result.add(_item)
      }
      // The list is the value of the try block and therefore the value performSuspending returns.
      _result
    } finally {
      // Closing in finally releases the statement even when binding or reading throws.
      _stmt.close()
    }
  }

  /**
   * This works like the previous method but with `!=`: it returns the ids of every row whose
   * status text differs from the argument. Under SQL rules a NULL status would match neither `=`
   * nor `!=`.
   */
  public override suspend fun getIdsBySyncStatusNo(syncStatus: SyncStatus): List<String> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT id FROM requests WHERE sync_status != ?"
    // Prepared on the borrowed connection and closed in the finally block below, as in the other
    // reads.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The excluded status is converted to text and bound to the only placeholder.
      _stmt.bindText(_argIndex, __converters.fromSyncStatus(syncStatus))
      val _result: MutableList<String> = mutableListOf()
      // Collects every remaining id. If every row has the given status, the result is an empty
      // list.
      while (_stmt.step()) {
        val _item: String
        _item = _stmt.getText(0)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * The SQL text is built before entering the database block because the number of placeholders
   * depends on the list size. With three statuses the statement becomes `SELECT id FROM requests
   * WHERE sync_status IN (?,?,?)`.
   */
  public override suspend fun getIdsBySyncStatuses(syncStatuses: List<SyncStatus>): List<String> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT id FROM requests WHERE sync_status IN (")
    val _inputSize: Int = syncStatuses.size
    // Appends one `?` per element, separated by commas, so the placeholder count always equals
    // syncStatuses.size.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Reads run read-only and without a transaction, like the other id lookups.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds the statuses in list order to placeholders 1, 2, 3 and so on. A status repeated in
        // the list just binds the same text twice and does not duplicate any result row.
        for (_item: SyncStatus in syncStatuses) {
          _stmt.bindText(_argIndex, __converters.fromSyncStatus(_item))
          _argIndex++
        }
        val _result: MutableList<String> = mutableListOf()
        // An id appears at most once even when several statuses are given, because each row has a
        // single sync_status value.
        while (_stmt.step()) {
          val _item_1: String
          _item_1 = _stmt.getText(0)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a Flow that emits the full list of rows whose status differs from the argument. The
   * list is re-read whenever Room reports a change to the requests table.
   */
  public override fun observeAll(excludedStatuses: SyncStatus): Flow<List<LocalRequest>> {
    val _sql: String = "SELECT * FROM requests WHERE sync_status != ?\n"
    // The false flag means the block is not wrapped in a transaction. The table array names the
    // only table whose invalidation triggers a new query and a new emission.
    return createFlow(__db, false, arrayOf("requests")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The single placeholder receives the excluded status as converter text.
        _stmt.bindText(_argIndex, __converters.fromSyncStatus(excludedStatuses))
        // Column positions are looked up by name once per run, before any row is read. A missing
        // column throws here instead of returning wrong data.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfReceiptId: Int = getColumnIndexOrThrow(_stmt, "receipt_id")
        val _columnIndexOfExistsESD: Int = getColumnIndexOrThrow(_stmt, "exists_ESD")
        val _columnIndexOfAgentId: Int = getColumnIndexOrThrow(_stmt, "agent_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfContentPrice: Int = getColumnIndexOrThrow(_stmt, "content_price")
        val _columnIndexOfContentVolume: Int = getColumnIndexOrThrow(_stmt, "content_volume")
        val _columnIndexOfDateOfShipment: Int = getColumnIndexOrThrow(_stmt, "date_of_shipment")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: MutableList<LocalRequest> = mutableListOf()
        // Each row is decoded field by field into local values, and the LocalRequest is built only
        // after every column has been read.
        while (_stmt.step()) {
          val _item: LocalRequest
          val _tmpId: String
          // id, user_id, agent_id and notes are read as non-null text, matching the non-null
          // parameters that the binders write for them.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpReceiptId: String?
          if (_stmt.isNull(_columnIndexOfReceiptId)) {
            _tmpReceiptId = null
          } else {
            _tmpReceiptId = _stmt.getText(_columnIndexOfReceiptId)
          }
          val _tmpExistsESD: Boolean
          val _tmp: Int
          // A stored 0 gives false and any other integer gives true, so both 1 and 2 read back as
          // true.
          _tmp = _stmt.getLong(_columnIndexOfExistsESD).toInt()
          _tmpExistsESD = _tmp != 0
          val _tmpAgentId: String
          _tmpAgentId = _stmt.getText(_columnIndexOfAgentId)
          val _tmpDate: LocalDate
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDate)
          }
          // The converter may return null, either for NULL input or for text it cannot turn into a
          // date.
          val _tmp_2: LocalDate? = __converters.toLocalDate(_tmp_1)
          if (_tmp_2 == null) {
            // The property is non-null, so a missing or unconvertible date aborts the whole query
            // with an IllegalStateException. In this Flow the exception reaches the collector, and
            // no list is emitted for that run.
            error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
          } else {
            _tmpDate = _tmp_2
          }
          val _tmpContentPrice: Float?
          if (_stmt.isNull(_columnIndexOfContentPrice)) {
            _tmpContentPrice = null
          } else {
            _tmpContentPrice = _stmt.getDouble(_columnIndexOfContentPrice).toFloat()
          }
          val _tmpContentVolume: Float
          // Volume has no null check: it is read as a double and narrowed straight to Float.
          _tmpContentVolume = _stmt.getDouble(_columnIndexOfContentVolume).toFloat()
          val _tmpDateOfShipment: LocalDate
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfDateOfShipment)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfDateOfShipment)
          }
          val _tmp_4: LocalDate? = __converters.toLocalDate(_tmp_3)
          if (_tmp_4 == null) {
            error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
          } else {
            _tmpDateOfShipment = _tmp_4
          }
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          val _tmpSyncStatus: SyncStatus
          val _tmp_5: String
          _tmp_5 = _stmt.getText(_columnIndexOfSyncStatus)
          // The stored text is turned back into a SyncStatus by the same converter that produced
          // it on write.
          _tmpSyncStatus = __converters.toSyncStatus(_tmp_5)
          val _tmpVersion: Int
          // Narrowing to Int keeps only the low 32 bits, so a stored 2147483648 would read back as
          // -2147483648. Values written by the binders always fit.
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          // The arguments are positional and must follow LocalRequest's constructor order: id,
          // userId, receiptId, existsESD, agentId, date, contentPrice, contentVolume,
          // dateOfShipment, notes, syncStatus, version.
          _item =
              LocalRequest(_tmpId,_tmpUserId,_tmpReceiptId,_tmpExistsESD,_tmpAgentId,_tmpDate,_tmpContentPrice,_tmpContentVolume,_tmpDateOfShipment,_tmpNotes,_tmpSyncStatus,_tmpVersion)
          _result.add(_item)
        }
        // An empty table, or one where every row has the excluded status, emits an empty list.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A one-time, read-only lookup of the ids of all rows whose status differs from the argument.
   * The result list is empty when none do.
   */
  public override suspend fun getIdsNotBySyncStatus(excludedStatuses: SyncStatus): List<String> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT id FROM requests WHERE sync_status != ?"
    // The statement is bound, stepped and closed within this single call.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The converter text of the excluded status fills the one placeholder.
      _stmt.bindText(_argIndex, __converters.fromSyncStatus(excludedStatuses))
      val _result: MutableList<String> = mutableListOf()
      // Each row contributes its id from result column 0.
      while (_stmt.step()) {
        val _item: String
        _item = _stmt.getText(0)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Emits the rows whose date equals the given date and whose status differs from the given one.
   * The list is re-emitted after any change to the requests table, even a change to rows outside
   * this filter.
   */
  public override fun observeAllByLocalDate(targetLocalDate: LocalDate, excludedStatuses: SyncStatus): Flow<List<LocalRequest>> {
    // trimMargin strips everything up to and including each `|`, which leaves a two-line SQL
    // string.
    val _sql: String = """
        |SELECT * FROM requests
        |WHERE date = ? AND sync_status != ?
        """.trimMargin()
    // Not run in a transaction, and it watches the requests table only.
    return createFlow(__db, false, arrayOf("requests")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The date is compared as text, so a row matches only when its stored text is exactly the
        // converter's output for targetLocalDate.
        val _tmp: String? = __converters.fromLocalDate(targetLocalDate)
        // If the converter returns null, NULL is bound. Since `date = NULL` is never true in SQL,
        // the Flow then emits empty lists.
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        // The second placeholder, after `AND`, takes the excluded status.
        _argIndex = 2
        _stmt.bindText(_argIndex, __converters.fromSyncStatus(excludedStatuses))
        // Column positions are resolved by name for this run, before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfReceiptId: Int = getColumnIndexOrThrow(_stmt, "receipt_id")
        val _columnIndexOfExistsESD: Int = getColumnIndexOrThrow(_stmt, "exists_ESD")
        val _columnIndexOfAgentId: Int = getColumnIndexOrThrow(_stmt, "agent_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfContentPrice: Int = getColumnIndexOrThrow(_stmt, "content_price")
        val _columnIndexOfContentVolume: Int = getColumnIndexOrThrow(_stmt, "content_volume")
        val _columnIndexOfDateOfShipment: Int = getColumnIndexOrThrow(_stmt, "date_of_shipment")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: MutableList<LocalRequest> = mutableListOf()
        // Every matching row is decoded into a LocalRequest, using the same per-column rules as
        // observeAll.
        while (_stmt.step()) {
          val _item: LocalRequest
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpReceiptId: String?
          if (_stmt.isNull(_columnIndexOfReceiptId)) {
            _tmpReceiptId = null
          } else {
            _tmpReceiptId = _stmt.getText(_columnIndexOfReceiptId)
          }
          val _tmpExistsESD: Boolean
          val _tmp_1: Int
          // Any non-zero integer in exists_ESD reads back as true.
          _tmp_1 = _stmt.getLong(_columnIndexOfExistsESD).toInt()
          _tmpExistsESD = _tmp_1 != 0
          val _tmpAgentId: String
          _tmpAgentId = _stmt.getText(_columnIndexOfAgentId)
          val _tmpDate: LocalDate
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfDate)
          }
          val _tmp_3: LocalDate? = __converters.toLocalDate(_tmp_2)
          if (_tmp_3 == null) {
            // A row whose date cannot be converted ends this emission with an exception instead of
            // being skipped.
            error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
          } else {
            _tmpDate = _tmp_3
          }
          val _tmpContentPrice: Float?
          if (_stmt.isNull(_columnIndexOfContentPrice)) {
            _tmpContentPrice = null
          } else {
            _tmpContentPrice = _stmt.getDouble(_columnIndexOfContentPrice).toFloat()
          }
          val _tmpContentVolume: Float
          _tmpContentVolume = _stmt.getDouble(_columnIndexOfContentVolume).toFloat()
          val _tmpDateOfShipment: LocalDate
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfDateOfShipment)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfDateOfShipment)
          }
          val _tmp_5: LocalDate? = __converters.toLocalDate(_tmp_4)
          if (_tmp_5 == null) {
            // If it does not, the whole query fails for this emission.
            error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
          } else {
            _tmpDateOfShipment = _tmp_5
          }
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          val _tmpSyncStatus: SyncStatus
          val _tmp_6: String
          _tmp_6 = _stmt.getText(_columnIndexOfSyncStatus)
          // The status text is decoded back to the enum by the shared converter.
          _tmpSyncStatus = __converters.toSyncStatus(_tmp_6)
          val _tmpVersion: Int
          // version is read as a 64-bit integer and narrowed to Int.
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          _item =
              LocalRequest(_tmpId,_tmpUserId,_tmpReceiptId,_tmpExistsESD,_tmpAgentId,_tmpDate,_tmpContentPrice,_tmpContentVolume,_tmpDateOfShipment,_tmpNotes,_tmpSyncStatus,_tmpVersion)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the single row with the given id, and emits again after any change to the requests
   * table.
   */
  public override fun observeById(requestId: String): Flow<LocalRequest> {
    // The column is qualified with the table name. With only one table in the query, this selects
    // the same rows as a bare `id`.
    val _sql: String = """
        |SELECT * FROM requests
        |WHERE requests.id = ?
        """.trimMargin()
    // There is one watched table and no transaction.
    return createFlow(__db, false, arrayOf("requests")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id is bound as-is, with no conversion.
        _stmt.bindText(_argIndex, requestId)
        // Column indices are resolved once, before the single step below.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfReceiptId: Int = getColumnIndexOrThrow(_stmt, "receipt_id")
        val _columnIndexOfExistsESD: Int = getColumnIndexOrThrow(_stmt, "exists_ESD")
        val _columnIndexOfAgentId: Int = getColumnIndexOrThrow(_stmt, "agent_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfContentPrice: Int = getColumnIndexOrThrow(_stmt, "content_price")
        val _columnIndexOfContentVolume: Int = getColumnIndexOrThrow(_stmt, "content_volume")
        val _columnIndexOfDateOfShipment: Int = getColumnIndexOrThrow(_stmt, "date_of_shipment")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: LocalRequest
        // Only the first row is read. Any further rows with the same id are ignored.
        if (_stmt.step()) {
          val _tmpId: String
          // Non-null text columns are read directly.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpReceiptId: String?
          if (_stmt.isNull(_columnIndexOfReceiptId)) {
            _tmpReceiptId = null
          } else {
            _tmpReceiptId = _stmt.getText(_columnIndexOfReceiptId)
          }
          val _tmpExistsESD: Boolean
          val _tmp: Int
          // The flag is decoded as non-zero means true.
          _tmp = _stmt.getLong(_columnIndexOfExistsESD).toInt()
          _tmpExistsESD = _tmp != 0
          val _tmpAgentId: String
          _tmpAgentId = _stmt.getText(_columnIndexOfAgentId)
          val _tmpDate: LocalDate
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDate)
          }
          // A date that fails conversion fails this emission.
          val _tmp_2: LocalDate? = __converters.toLocalDate(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
          } else {
            _tmpDate = _tmp_2
          }
          val _tmpContentPrice: Float?
          if (_stmt.isNull(_columnIndexOfContentPrice)) {
            _tmpContentPrice = null
          } else {
            _tmpContentPrice = _stmt.getDouble(_columnIndexOfContentPrice).toFloat()
          }
          val _tmpContentVolume: Float
          _tmpContentVolume = _stmt.getDouble(_columnIndexOfContentVolume).toFloat()
          val _tmpDateOfShipment: LocalDate
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfDateOfShipment)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfDateOfShipment)
          }
          // The shipment date is required here too.
          val _tmp_4: LocalDate? = __converters.toLocalDate(_tmp_3)
          if (_tmp_4 == null) {
            error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
          } else {
            _tmpDateOfShipment = _tmp_4
          }
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          val _tmpSyncStatus: SyncStatus
          val _tmp_5: String
          _tmp_5 = _stmt.getText(_columnIndexOfSyncStatus)
          // The status text is mapped back to SyncStatus.
          _tmpSyncStatus = __converters.toSyncStatus(_tmp_5)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          _result =
              LocalRequest(_tmpId,_tmpUserId,_tmpReceiptId,_tmpExistsESD,_tmpAgentId,_tmpDate,_tmpContentPrice,_tmpContentVolume,_tmpDateOfShipment,_tmpNotes,_tmpSyncStatus,_tmpVersion)
        } else {
          // The return type is non-null, so a missing id is an error, not null. If the row is
          // deleted while this Flow is being collected, the next re-query throws to the collector.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.torbero.manager.app.`data`.source.local.entities.LocalRequest>.")
        }
        // The single decoded object is the value emitted for this run.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A one-shot, read-only version of observeAll. It returns every row whose status differs from
   * the argument, decoded with the same column rules.
   */
  public override suspend fun getAll(excludedStatuses: SyncStatus): List<LocalRequest> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM requests WHERE sync_status != ?\n"
    // The statement is prepared and closed within this call, because a suspend read does not keep
    // it open the way a Flow re-runs its block.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The single placeholder receives the excluded status text.
      _stmt.bindText(_argIndex, __converters.fromSyncStatus(excludedStatuses))
      // Positions are resolved by column name, so the decoding does not depend on the order of
      // columns in `SELECT *`.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      val _columnIndexOfReceiptId: Int = getColumnIndexOrThrow(_stmt, "receipt_id")
      val _columnIndexOfExistsESD: Int = getColumnIndexOrThrow(_stmt, "exists_ESD")
      val _columnIndexOfAgentId: Int = getColumnIndexOrThrow(_stmt, "agent_id")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfContentPrice: Int = getColumnIndexOrThrow(_stmt, "content_price")
      val _columnIndexOfContentVolume: Int = getColumnIndexOrThrow(_stmt, "content_volume")
      val _columnIndexOfDateOfShipment: Int = getColumnIndexOrThrow(_stmt, "date_of_shipment")
      val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
      val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _result: MutableList<LocalRequest> = mutableListOf()
      // Every row that passes the filter is added, in the database's scan order.
      while (_stmt.step()) {
        val _item: LocalRequest
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpUserId: String
        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
        val _tmpReceiptId: String?
        if (_stmt.isNull(_columnIndexOfReceiptId)) {
          _tmpReceiptId = null
        } else {
          _tmpReceiptId = _stmt.getText(_columnIndexOfReceiptId)
        }
        val _tmpExistsESD: Boolean
        val _tmp: Int
        // exists_ESD is stored as an integer and read as 0 = false, anything else = true.
        _tmp = _stmt.getLong(_columnIndexOfExistsESD).toInt()
        _tmpExistsESD = _tmp != 0
        val _tmpAgentId: String
        _tmpAgentId = _stmt.getText(_columnIndexOfAgentId)
        val _tmpDate: LocalDate
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfDate)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfDate)
        }
        // Conversion of `date`. A null result throws and ends the call with no partial list.
        val _tmp_2: LocalDate? = __converters.toLocalDate(_tmp_1)
        if (_tmp_2 == null) {
          error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
        } else {
          _tmpDate = _tmp_2
        }
        val _tmpContentPrice: Float?
        if (_stmt.isNull(_columnIndexOfContentPrice)) {
          _tmpContentPrice = null
        } else {
          _tmpContentPrice = _stmt.getDouble(_columnIndexOfContentPrice).toFloat()
        }
        val _tmpContentVolume: Float
        _tmpContentVolume = _stmt.getDouble(_columnIndexOfContentVolume).toFloat()
        val _tmpDateOfShipment: LocalDate
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfDateOfShipment)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfDateOfShipment)
        }
        // The shipment date must convert to a LocalDate, or the call throws.
        val _tmp_4: LocalDate? = __converters.toLocalDate(_tmp_3)
        if (_tmp_4 == null) {
          error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
        } else {
          _tmpDateOfShipment = _tmp_4
        }
        val _tmpNotes: String
        _tmpNotes = _stmt.getText(_columnIndexOfNotes)
        val _tmpSyncStatus: SyncStatus
        val _tmp_5: String
        _tmp_5 = _stmt.getText(_columnIndexOfSyncStatus)
        // sync_status is decoded back to the enum.
        _tmpSyncStatus = __converters.toSyncStatus(_tmp_5)
        val _tmpVersion: Int
        // version is narrowed from Long to Int.
        _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
        _item =
            LocalRequest(_tmpId,_tmpUserId,_tmpReceiptId,_tmpExistsESD,_tmpAgentId,_tmpDate,_tmpContentPrice,_tmpContentVolume,_tmpDateOfShipment,_tmpNotes,_tmpSyncStatus,_tmpVersion)
        _result.add(_item)
      }
      // The result is empty when no row passes the filter.
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Looks up one row by id. Unlike observeById, it returns null instead of throwing when the id is
   * absent.
   */
  public override suspend fun getById(requestId: String): LocalRequest? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = """
        |SELECT * FROM requests
        |WHERE id = ?
        """.trimMargin()
    // The statement is prepared on the read-only connection.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The id is bound directly as text.
      _stmt.bindText(_argIndex, requestId)
      // Column positions are resolved before stepping.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      val _columnIndexOfReceiptId: Int = getColumnIndexOrThrow(_stmt, "receipt_id")
      val _columnIndexOfExistsESD: Int = getColumnIndexOrThrow(_stmt, "exists_ESD")
      val _columnIndexOfAgentId: Int = getColumnIndexOrThrow(_stmt, "agent_id")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfContentPrice: Int = getColumnIndexOrThrow(_stmt, "content_price")
      val _columnIndexOfContentVolume: Int = getColumnIndexOrThrow(_stmt, "content_volume")
      val _columnIndexOfDateOfShipment: Int = getColumnIndexOrThrow(_stmt, "date_of_shipment")
      val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
      val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _result: LocalRequest?
      if (_stmt.step()) {
        val _tmpId: String
        // The non-null text fields are read without null checks.
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpUserId: String
        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
        val _tmpReceiptId: String?
        if (_stmt.isNull(_columnIndexOfReceiptId)) {
          _tmpReceiptId = null
        } else {
          _tmpReceiptId = _stmt.getText(_columnIndexOfReceiptId)
        }
        val _tmpExistsESD: Boolean
        val _tmp: Int
        // The integer flag becomes a Boolean.
        _tmp = _stmt.getLong(_columnIndexOfExistsESD).toInt()
        _tmpExistsESD = _tmp != 0
        val _tmpAgentId: String
        _tmpAgentId = _stmt.getText(_columnIndexOfAgentId)
        val _tmpDate: LocalDate
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfDate)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfDate)
        }
        // A missing or unconvertible date still throws, even though the method's own result is
        // nullable.
        val _tmp_2: LocalDate? = __converters.toLocalDate(_tmp_1)
        if (_tmp_2 == null) {
          error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
        } else {
          _tmpDate = _tmp_2
        }
        val _tmpContentPrice: Float?
        if (_stmt.isNull(_columnIndexOfContentPrice)) {
          _tmpContentPrice = null
        } else {
          _tmpContentPrice = _stmt.getDouble(_columnIndexOfContentPrice).toFloat()
        }
        val _tmpContentVolume: Float
        _tmpContentVolume = _stmt.getDouble(_columnIndexOfContentVolume).toFloat()
        val _tmpDateOfShipment: LocalDate
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfDateOfShipment)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfDateOfShipment)
        }
        // The shipment date must convert to a non-null value.
        val _tmp_4: LocalDate? = __converters.toLocalDate(_tmp_3)
        if (_tmp_4 == null) {
          error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
        } else {
          _tmpDateOfShipment = _tmp_4
        }
        val _tmpNotes: String
        _tmpNotes = _stmt.getText(_columnIndexOfNotes)
        val _tmpSyncStatus: SyncStatus
        val _tmp_5: String
        _tmp_5 = _stmt.getText(_columnIndexOfSyncStatus)
        // The status is decoded with the shared converter.
        _tmpSyncStatus = __converters.toSyncStatus(_tmp_5)
        val _tmpVersion: Int
        // The version is narrowed to Int.
        _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
        _result =
            LocalRequest(_tmpId,_tmpUserId,_tmpReceiptId,_tmpExistsESD,_tmpAgentId,_tmpDate,_tmpContentPrice,_tmpContentVolume,_tmpDateOfShipment,_tmpNotes,_tmpSyncStatus,_tmpVersion)
      } else {
        // No row with this id gives null instead of an error.
        _result = null
      }
      // Returns either the decoded row or null.
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * A one-shot form of observeAllByLocalDate. It returns the rows with the given date and a status
   * other than the given one.
   */
  public override suspend fun getAllByLocalDate(targetLocalDate: LocalDate, excludedStatuses: SyncStatus): List<LocalRequest> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = """
        |SELECT * FROM requests
        |WHERE date = ? AND sync_status != ?
        """.trimMargin()
    // The statement has two placeholders, for date and for status, in that order.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The date is converted to the same text form the writers store.
      val _tmp: String? = __converters.fromLocalDate(targetLocalDate)
      // A null conversion binds NULL, and the query then matches no rows and returns an empty
      // list.
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmp)
      }
      // Index 2 is the status placeholder that follows `AND`.
      _argIndex = 2
      _stmt.bindText(_argIndex, __converters.fromSyncStatus(excludedStatuses))
      // Column indices are resolved by name for this execution.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      val _columnIndexOfReceiptId: Int = getColumnIndexOrThrow(_stmt, "receipt_id")
      val _columnIndexOfExistsESD: Int = getColumnIndexOrThrow(_stmt, "exists_ESD")
      val _columnIndexOfAgentId: Int = getColumnIndexOrThrow(_stmt, "agent_id")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfContentPrice: Int = getColumnIndexOrThrow(_stmt, "content_price")
      val _columnIndexOfContentVolume: Int = getColumnIndexOrThrow(_stmt, "content_volume")
      val _columnIndexOfDateOfShipment: Int = getColumnIndexOrThrow(_stmt, "date_of_shipment")
      val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
      val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _result: MutableList<LocalRequest> = mutableListOf()
      // Each matching row is decoded in full.
      while (_stmt.step()) {
        val _item: LocalRequest
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpUserId: String
        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
        val _tmpReceiptId: String?
        if (_stmt.isNull(_columnIndexOfReceiptId)) {
          _tmpReceiptId = null
        } else {
          _tmpReceiptId = _stmt.getText(_columnIndexOfReceiptId)
        }
        val _tmpExistsESD: Boolean
        val _tmp_1: Int
        // Any non-zero flag value becomes true.
        _tmp_1 = _stmt.getLong(_columnIndexOfExistsESD).toInt()
        _tmpExistsESD = _tmp_1 != 0
        val _tmpAgentId: String
        _tmpAgentId = _stmt.getText(_columnIndexOfAgentId)
        val _tmpDate: LocalDate
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfDate)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfDate)
        }
        // The converted date is required, and null raises an error.
        val _tmp_3: LocalDate? = __converters.toLocalDate(_tmp_2)
        if (_tmp_3 == null) {
          error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
        } else {
          _tmpDate = _tmp_3
        }
        val _tmpContentPrice: Float?
        if (_stmt.isNull(_columnIndexOfContentPrice)) {
          _tmpContentPrice = null
        } else {
          _tmpContentPrice = _stmt.getDouble(_columnIndexOfContentPrice).toFloat()
        }
        val _tmpContentVolume: Float
        _tmpContentVolume = _stmt.getDouble(_columnIndexOfContentVolume).toFloat()
        val _tmpDateOfShipment: LocalDate
        val _tmp_4: String?
        if (_stmt.isNull(_columnIndexOfDateOfShipment)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfDateOfShipment)
        }
        // The shipment date must not be null after conversion.
        val _tmp_5: LocalDate? = __converters.toLocalDate(_tmp_4)
        if (_tmp_5 == null) {
          error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
        } else {
          _tmpDateOfShipment = _tmp_5
        }
        val _tmpNotes: String
        _tmpNotes = _stmt.getText(_columnIndexOfNotes)
        val _tmpSyncStatus: SyncStatus
        val _tmp_6: String
        _tmp_6 = _stmt.getText(_columnIndexOfSyncStatus)
        // The status text becomes a SyncStatus again.
        _tmpSyncStatus = __converters.toSyncStatus(_tmp_6)
        val _tmpVersion: Int
        // version is narrowed to Int.
        _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
        _item =
            LocalRequest(_tmpId,_tmpUserId,_tmpReceiptId,_tmpExistsESD,_tmpAgentId,_tmpDate,_tmpContentPrice,_tmpContentVolume,_tmpDateOfShipment,_tmpNotes,_tmpSyncStatus,_tmpVersion)
        _result.add(_item)
      }
      // Returns the matching rows, or an empty list when none match.
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns full LocalRequest rows whose status equals the argument, where getIdsBySyncStatus
   * returns only their ids.
   */
  public override suspend fun getBySyncStatus(syncStatus: SyncStatus): List<LocalRequest> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM requests WHERE sync_status = ?"
    // The statement is prepared on a read-only connection.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The status is bound as converter text.
      _stmt.bindText(_argIndex, __converters.fromSyncStatus(syncStatus))
      // Column indices are resolved by name.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      val _columnIndexOfReceiptId: Int = getColumnIndexOrThrow(_stmt, "receipt_id")
      val _columnIndexOfExistsESD: Int = getColumnIndexOrThrow(_stmt, "exists_ESD")
      val _columnIndexOfAgentId: Int = getColumnIndexOrThrow(_stmt, "agent_id")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfContentPrice: Int = getColumnIndexOrThrow(_stmt, "content_price")
      val _columnIndexOfContentVolume: Int = getColumnIndexOrThrow(_stmt, "content_volume")
      val _columnIndexOfDateOfShipment: Int = getColumnIndexOrThrow(_stmt, "date_of_shipment")
      val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
      val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _result: MutableList<LocalRequest> = mutableListOf()
      // Every row with the given status is decoded.
      while (_stmt.step()) {
        val _item: LocalRequest
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpUserId: String
        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
        val _tmpReceiptId: String?
        if (_stmt.isNull(_columnIndexOfReceiptId)) {
          _tmpReceiptId = null
        } else {
          _tmpReceiptId = _stmt.getText(_columnIndexOfReceiptId)
        }
        val _tmpExistsESD: Boolean
        val _tmp: Int
        // exists_ESD is decoded with non-zero meaning true.
        _tmp = _stmt.getLong(_columnIndexOfExistsESD).toInt()
        _tmpExistsESD = _tmp != 0
        val _tmpAgentId: String
        _tmpAgentId = _stmt.getText(_columnIndexOfAgentId)
        val _tmpDate: LocalDate
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfDate)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfDate)
        }
        // A date that fails to convert throws.
        val _tmp_2: LocalDate? = __converters.toLocalDate(_tmp_1)
        if (_tmp_2 == null) {
          error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
        } else {
          _tmpDate = _tmp_2
        }
        val _tmpContentPrice: Float?
        if (_stmt.isNull(_columnIndexOfContentPrice)) {
          _tmpContentPrice = null
        } else {
          _tmpContentPrice = _stmt.getDouble(_columnIndexOfContentPrice).toFloat()
        }
        val _tmpContentVolume: Float
        _tmpContentVolume = _stmt.getDouble(_columnIndexOfContentVolume).toFloat()
        val _tmpDateOfShipment: LocalDate
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfDateOfShipment)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfDateOfShipment)
        }
        // The shipment date must convert to a value.
        val _tmp_4: LocalDate? = __converters.toLocalDate(_tmp_3)
        if (_tmp_4 == null) {
          error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
        } else {
          _tmpDateOfShipment = _tmp_4
        }
        val _tmpNotes: String
        _tmpNotes = _stmt.getText(_columnIndexOfNotes)
        val _tmpSyncStatus: SyncStatus
        val _tmp_5: String
        _tmp_5 = _stmt.getText(_columnIndexOfSyncStatus)
        // The status is decoded again. For every returned row it equals the argument, as long as
        // the converter maps text back to the same value.
        _tmpSyncStatus = __converters.toSyncStatus(_tmp_5)
        val _tmpVersion: Int
        // version is narrowed to Int.
        _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
        _item =
            LocalRequest(_tmpId,_tmpUserId,_tmpReceiptId,_tmpExistsESD,_tmpAgentId,_tmpDate,_tmpContentPrice,_tmpContentVolume,_tmpDateOfShipment,_tmpNotes,_tmpSyncStatus,_tmpVersion)
        _result.add(_item)
      }
      // Returns an empty list when no row has that status.
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes every row whose id is in the list, inside a write transaction. Ids that match no row,
   * and ids repeated in the list, have no extra effect.
   */
  public override suspend fun deleteByIds(requestIds: List<String>): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    // As in getIdsBySyncStatuses, the statement text is built up front with one placeholder per
    // id.
    _stringBuilder.append("DELETE FROM requests WHERE id IN (")
    val _inputSize: Int = requestIds.size
    // For two ids this produces `DELETE FROM requests WHERE id IN (?,?)`.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The flags make this a write that runs in a transaction.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The ids are bound in list order to placeholders 1 to n.
        for (_item: String in requestIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // A DELETE returns no rows, so a single step() runs it to completion. The Boolean it
        // returns is the block's value and is not used.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes at most one row by id and returns how many rows the delete changed: 1 when the id
   * existed and 0 otherwise.
   */
  public override suspend fun deleteById(requestId: String): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM requests WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, requestId)
      // A single step executes the delete.
      _stmt.step()
    } finally {
      _stmt.close()
    }
    // Reads the change count of the last statement on this connection. It has to be called after
    // step() and on the same connection, so it sits inside the same block.
    getTotalChangedRows(_connection)
  }

  /**
   * Empties the requests table in a write transaction. Any Flow returned by the observe methods
   * then re-runs, and observeById throws on its next run.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM requests"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // One step executes the unfiltered delete.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The companion exposes the converter classes this DAO expects the database to supply.
   */
  public companion object {
    /**
     * Returns an empty list, because the Converters instance used here is constructed in this
     * class's own field instead of being supplied from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
