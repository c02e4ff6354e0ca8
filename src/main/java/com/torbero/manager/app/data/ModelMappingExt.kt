/*
 * Converts each warehouse entity between three shapes: the domain model used by the rest of the
 * app, the local database entity and the network DTO. Domain and local forms map field for field
 * in both directions, keeping syncStatus and version. Network-to-local mappings mark rows SYNCED
 * and fill local-only fields with fixed values, while local-to-network mappings drop those fields.
 * Domain-to-network and network-to-domain conversions go through the local form, so the local
 * mappings set the rules for both. Each list helper maps element by element in order, an empty
 * list gives an empty list, and no function keeps state.
 */
package com.torbero.manager.app.data

import com.torbero.manager.app.data.entities.Lumber
import com.torbero.manager.app.data.entities.OperationBoard
import com.torbero.manager.app.data.entities.OperationLog
import com.torbero.manager.app.data.entities.Receipt
import com.torbero.manager.app.data.entities.Request
import com.torbero.manager.app.data.entities.RequestLumber
import com.torbero.manager.app.data.entities.Sale
import com.torbero.manager.app.data.entities.SaleLumber
import com.torbero.manager.app.data.entities.Timber
import com.torbero.manager.app.data.entities.TimberWorker
import com.torbero.manager.app.data.entities.WarehouseLumber
import com.torbero.manager.app.data.entities.WarehouseTimber
import com.torbero.manager.app.data.source.local.entities.LocalLumber
import com.torbero.manager.app.data.source.local.entities.LocalReceipt
import com.torbero.manager.app.data.source.local.entities.LocalRequest
import com.torbero.manager.app.data.source.local.entities.LocalRequestLumber
import com.torbero.manager.app.data.source.local.entities.LocalSale
import com.torbero.manager.app.data.source.local.entities.LocalSaleLumber
import com.torbero.manager.app.data.source.local.entities.LocalTimber
import com.torbero.manager.app.data.source.local.entities.LocalTimberWorker
import com.torbero.manager.app.data.source.local.entities.LocalWarehouseLumber
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import com.torbero.manager.app.data.source.local.entities.WarehouseOperationBoard
import com.torbero.manager.app.data.source.local.entities.WarehouseOperationLog
import com.torbero.manager.app.data.source.network.entities.NetworkLumber
import com.torbero.manager.app.data.source.network.entities.NetworkReceipt
import com.torbero.manager.app.data.source.network.entities.NetworkRequest
import com.torbero.manager.app.data.source.network.entities.NetworkRequestLumber
import com.torbero.manager.app.data.source.network.entities.NetworkSale
import com.torbero.manager.app.data.source.network.entities.NetworkSaleLumber
import com.torbero.manager.app.data.source.network.entities.NetworkTimber
import com.torbero.manager.app.data.source.network.entities.NetworkWarehouseLumber
import com.torbero.manager.app.data.source.network.retrofit.WarehouseItemDto
import com.torbero.manager.app.data.source.network.retrofit.WarehouseTimberDto
import com.draromex.manager.app.data.source.local.entities.LocalWarehouseTimber
import java.time.LocalDateTime

/**
 * Copies every field, including syncStatus and version, so an unsynced worker entry stays pending
 * after it is stored and read back through toExternal.
 */
fun TimberWorker.toLocal(): LocalTimberWorker = LocalTimberWorker(
    id = id,
    userId = userId,
    varietyId = varietyId,
    diameter = diameter,
    length = length,
    number = number,
    date = date,
    syncStatus = syncStatus,
    version = version
)

/**
 * Builds a new list in the same order as the receiver; an empty list yields an empty list.
 */
fun List<TimberWorker>.toLocalTimberWorkerList(): List<LocalTimberWorker> = this.map {
    it.toLocal()
}

/**
 * Reverses TimberWorker.toLocal; the arguments are listed in a different order, but named
 * arguments make that irrelevant.
 */
fun LocalTimberWorker.toExternal(): TimberWorker = TimberWorker(
    id = id,
    varietyId = varietyId,
    userId = userId,
    length = length,
    diameter = diameter,
    number = number,
    date = date,
    syncStatus = syncStatus,
    version = version
)

/**
 * Hands stored worker rows to callers as domain objects; each element goes through
 * LocalTimberWorker.toExternal.
 */
fun List<LocalTimberWorker>.localToExternalTimberWorkerList(): List<TimberWorker> =
    this.map { it.toExternal() }

/**
 * Timber and its local form carry no version field, so no version travels with a timber row;
 * syncStatus is copied unchanged.
 */
fun Timber.toLocal(): LocalTimber = LocalTimber(
    id = id,
    receiptId = receiptId,
    varietyId = varietyId,
    diameter = diameter,
    length = length,
    number = number,
    syncStatus = syncStatus
)

/**
 * Operation log entries map to WarehouseOperationLog with the same seven fields; operationType is
 * passed through as is, so the stored value is whatever the domain object holds.
 */
fun OperationLog.toLocal(): WarehouseOperationLog = WarehouseOperationLog(
    id = id,
    length = length,
    diameter = diameter,
    varietyId = varietyId,
    quantity = quantity,
    operationType = operationType,
    syncStatus = syncStatus
)

/**
 * Board operations follow the same pattern: dimensions, variety, breed, count and operationType
 * are copied, and syncStatus keeps its value.
 */
fun OperationBoard.toLocal(): WarehouseOperationBoard = WarehouseOperationBoard(
    id = id,
    length = length,
    varietyId = varietyId,
    breedId = breedId,
    height = height,
    width = width,
    number = number,
    operationType = operationType,
    syncStatus = syncStatus
)

/**
 * version is kept here but LocalLumber.toNetwork omits it, so a lumber version exists only in the
 * domain and local forms.
 */
fun Lumber.toLocal(): LocalLumber = LocalLumber(
    id = id,
    varietyId = varietyId,
    breedId = breedId,
    height = height,
    width = width,
    length = length,
    number = number,
    date = date,
    syncStatus = syncStatus,
    userId = userId,
    version = version,
)

/**
 * ownerId and version are copied from the domain receipt, while NetworkReceipt.toLocal fixes
 * ownerId to "1", so a receipt's ownerId depends on which side it came from.
 */
fun Receipt.toLocal(): LocalReceipt =
    LocalReceipt(
        id = id,
        providerId = providerId,
        carrierId = carrierId,
        date = date,
        carNumber = carNumber,
        syncStatus = syncStatus,
        contentVolume = contentVolume,
        userId = userId,
        ownerId = ownerId,
        version = version
    )

/**
 * isDirty is carried through unchanged, so a stock line keeps its flag; the network mappings below
 * always set it to false.
 */
fun WarehouseLumber.toLocal(): LocalWarehouseLumber =
    LocalWarehouseLumber(
        id = id,
        varietyId = varietyId,
        breedId = breedId,
        height = height,
        width = width,
        length = length,
        pricePerUnit = pricePerUnit,
        number = number,
        syncStatus = syncStatus,
        isDirty = isDirty
    )

/**
 * lastUpdated and version are copied, so a stored timber stock row keeps the domain object's
 * timestamp rather than the time it was saved.
 */
fun WarehouseTimber.toLocal(): LocalWarehouseTimber =
    LocalWarehouseTimber(
        id = id,
        length = length,
        diameter = diameter,
        varietyId = varietyId,
        quantity = quantity,
        syncStatus = syncStatus,
        lastUpdated = lastUpdated,
        version = version
    )

/**
 * existsESD and ownerId exist only in the domain and local forms; LocalSale.toNetwork leaves them
 * out and NetworkSale.toLocal sets them to false and "1".
 */
fun Sale.toLocal(): LocalSale =
    LocalSale(
        id = id,
        agentId = agentId,
        date = date,
        carNumber = carNumber,
        contentPrice = contentPrice,
        notes = notes,
        syncStatus = syncStatus,
        contentVolume = contentVolume,
        ownerId = ownerId,
        existsESD = existsESD,
        userId = userId,
        version = version
    )

/**
 * receiptId is kept here, but NetworkRequest.toLocal sets it to null and LocalRequest.toNetwork
 * does not send it, so a receipt link survives only between the domain and local forms.
 */
fun Request.toLocal(): LocalRequest =
    LocalRequest(
        id = id,
        existsESD = existsESD,
        agentId = agentId,
        date = date,
        contentVolume = contentVolume,
        contentPrice = contentPrice,
        notes = notes,
        syncStatus = syncStatus,
        dateOfShipment = dateOfShipment,
        receiptId = receiptId,
        userId = userId,
        version = version
    )

/**
 * saleId ties each line to its sale and is copied unchanged, so the link holds only if the parent
 * sale's local row uses the same id.
 */
fun SaleLumber.toLocal(): LocalSaleLumber =
    LocalSaleLumber(
        id = id,
        saleId = saleId,
        varietyId = varietyId,
        breedId = breedId,
        height = height,
        width = width,
        length = length,
        pricePerUnit = pricePerUnit,
        number = number,
        syncStatus = syncStatus
    )

/**
 * syncStatus is copied from the external model, so pending local changes keep their status.
 */
fun RequestLumber.toLocal(): LocalRequestLumber =
    LocalRequestLumber(
        id = id,
        requestId = requestId,
        varietyId = varietyId,
        breedId = breedId,
        height = height,
        width = width,
        length = length,
        pricePerUnit = pricePerUnit,
        number = number,
        syncStatus = syncStatus
    )

// Списки для локальной БД
fun List<OperationLog>.toLocalOperationLogList(): List<WarehouseOperationLog> = map { it.toLocal() }

/**
 * These list helpers apply the single-item toLocal mappings above; each is a plain map, so order
 * and duplicates are kept.
 */
fun List<OperationBoard>.toLocalOperationBoardList(): List<WarehouseOperationBoard> =
    map { it.toLocal() }

fun List<WarehouseTimber>.toLocalWarehouseTimberList(): List<LocalWarehouseTimber> =
    map { it.toLocal() }

fun List<Timber>.toLocalTimberList(): List<LocalTimber> =
    map {
        it.toLocal()
    }

fun List<Lumber>.toLocalLumberList(): List<LocalLumber> =
    map {
        it.toLocal()
    }

fun List<Receipt>.toLocalReceiptList(): List<LocalReceipt> =
    map {
        it.toLocal()
    }

fun List<WarehouseLumber>.toWarehouseLumberList(): List<LocalWarehouseLumber> =
    map {
        it.toLocal()
    }

fun List<Sale>.toLocalSaleList(): List<LocalSale> =
    map { it.toLocal() }

fun List<Request>.toLocalRequestList(): List<LocalRequest> =
    map { it.toLocal() }

fun List<SaleLumber>.toSaleLumberList(): List<LocalSaleLumber> =
    map { it.toLocal() }

fun List<RequestLumber>.toRequestLumberList(): List<LocalRequestLumber> =
    map { it.toLocal() }

/**
 * Reverses Lumber.toLocal, so a Lumber sent through toLocal and back keeps all of its field
 * values.
 */
fun LocalLumber.toExternal(): Lumber = Lumber(
    id = id,
    varietyId = varietyId,
    breedId = breedId,
    height = height,
    width = width,
    length = length,
    number = number,
    date = date,
    syncStatus = syncStatus,
    userId = userId,
    version = version
)

/**
 * Reverses OperationLog.toLocal; syncStatus is read back from the stored row.
 */
fun WarehouseOperationLog.toExternal(): OperationLog = OperationLog(
    id = id,
    length = length,
    diameter = diameter,
    varietyId = varietyId,
    quantity = quantity,
    operationType = operationType,
    syncStatus = syncStatus
)

fun WarehouseOperationBoard.toExternal(): OperationBoard = OperationBoard(
    id = id,
    length = length,
    varietyId = varietyId,
    breedId = breedId,
    height = height,
    width = width,
    number = number,
    operationType = operationType,
    syncStatus = syncStatus
)

/**
 * isDirty comes back exactly as the row was saved, so callers see the flag that the last toLocal
 * call or network load wrote.
 */
fun LocalWarehouseLumber.toExternal(): WarehouseLumber =
    WarehouseLumber(
        id = id,
        varietyId = varietyId,
        breedId = breedId,
        height = height,
        width = width,
        length = length,
        pricePerUnit = pricePerUnit,
        number = number,
        syncStatus = syncStatus,
        isDirty = isDirty
    )

/**
 * Reverses WarehouseTimber.toLocal and keeps the stored lastUpdated and version.
 */
fun LocalWarehouseTimber.toExternal(): WarehouseTimber =
    WarehouseTimber(
        id = id,
        length = length,
        diameter = diameter,
        varietyId = varietyId,
        quantity = quantity,
        syncStatus = syncStatus,
        lastUpdated = lastUpdated,
        version = version
    )


fun LocalTimber.toExternal(): Timber =
    Timber(
        id = id,
        receiptId = receiptId,
        varietyId = varietyId,
        diameter = diameter,
        length = length,
        number = number,
        syncStatus = syncStatus
    )

/**
 * Returns the ownerId held in the row, which is "1" for receipts saved through
 * NetworkReceipt.toLocal.
 */
fun LocalReceipt.toExternal(): Receipt =
    Receipt(
        id = id,
        providerId = providerId,
        carrierId = carrierId,
        date = date,
        carNumber = carNumber,
        syncStatus = syncStatus,
        contentVolume = contentVolume,
        userId = userId,
        ownerId = ownerId,
        version = version
    )

fun LocalSale.toExternal(): Sale =
    Sale(
        id = id,
        agentId = agentId,
        date = date,
        carNumber = carNumber,
        contentPrice = contentPrice,
        notes = notes,
        syncStatus = syncStatus,
        contentVolume = contentVolume,
        ownerId = ownerId,
        existsESD = existsESD,
        userId = userId,
        version = version
    )

/**
 * receiptId is read from the row and is null for requests saved through NetworkRequest.toLocal.
 */
fun LocalRequest.toExternal(): Request =
    Request(
        id = id,
        agentId = agentId,
        date = date,
        contentVolume = contentVolume,
        contentPrice = contentPrice,
        notes = notes,
        syncStatus = syncStatus,
        existsESD = existsESD,
        dateOfShipment = dateOfShipment,
        receiptId = receiptId,
        userId = userId,
        version = version
    )

fun LocalSaleLumber.toExternal(): SaleLumber =
    SaleLumber(
        id = id,
        varietyId = varietyId,
        breedId = breedId,
        height = height,
        width = width,
        length = length,
        pricePerUnit = pricePerUnit,
        number = number,
        syncStatus = syncStatus,
        saleId = saleId
    )

fun LocalRequestLumber.toExternal(): RequestLumber =
    RequestLumber(
        id = id,
        varietyId = varietyId,
        breedId = breedId,
        height = height,
        width = width,
        length = length,
        pricePerUnit = pricePerUnit,
        number = number,
        syncStatus = syncStatus,
        requestId = requestId
    )

/**
 * Read-side list helpers: each maps with the matching toExternal and returns a new list in the
 * same order.
 */
fun List<WarehouseOperationLog>.localExternalWarehouseOperationLogList(): List<OperationLog> =
    map { it.toExternal() }

fun List<WarehouseOperationBoard>.localExternalWarehouseOperationBoardList(): List<OperationBoard> =
    map { it.toExternal() }

fun List<LocalTimber>.localToExternalTimberList(): List<Timber> = map { it.toExternal() }

fun List<LocalWarehouseTimber>.localToExternalWarehouseTimberList(): List<WarehouseTimber> =
    map { it.toExternal() }

fun List<LocalLumber>.localToExternalLumberList(): List<Lumber> =
    map { it.toExternal() }

fun List<LocalReceipt>.localToExternalReceiptList(): List<Receipt> =
    map { it.toExternal() }

fun List<LocalWarehouseLumber>.localToExternalWarehouseLumberList(): List<WarehouseLumber> =
    map { it.toExternal() }

fun List<LocalSale>.localToExternalSaleList(): List<Sale> =
    map { it.toExternal() }

fun List<LocalRequest>.localToExternalRequestList(): List<Request> =
    map { it.toExternal() }

fun List<LocalSaleLumber>.localToExternalSaleLumberList(): List<SaleLumber> =
    map { it.toExternal() }

fun List<LocalRequestLumber>.localToExternalRequestLumberList(): List<RequestLumber> =
    map { it.toExternal() }

/**
 * Network rows are marked SYNCED and given version 0 whatever a local row with the same id holds;
 * whether a pending local edit is overwritten depends on how the caller writes the result.
 */
fun NetworkLumber.toLocal(): LocalLumber = LocalLumber(
    id = id,
    varietyId = varietyId,
    breedId = breedId,
    height = height,
    width = width,
    length = length,
    number = number,
    date = date,
    syncStatus = SyncStatus.SYNCED,
    userId = userId,
    version = 0
)

/**
 * isDirty is always false and syncStatus always SYNCED, so a freshly loaded stock line starts out
 * marked as matching the server.
 */
fun NetworkWarehouseLumber.toLocal(): LocalWarehouseLumber =
    LocalWarehouseLumber(
        id = id,
        varietyId = varietyId,
        breedId = breedId,
        height = height,
        width = width,
        length = length,
        pricePerUnit = pricePerUnit,
        number = number,
        syncStatus = SyncStatus.SYNCED,
        isDirty = false
    )

/**
 * Flattens the nested board object. id and dimensions come from board, breedId from
 * board.boardSort.id and varietyId from board.treeType.id, while pricePerUnit and quantity come
 * from the outer item, with quantity stored as number. For example, an item whose board has id 5
 * and whose quantity is 12 becomes a row with id 5 and number 12.
 */
fun WarehouseItemDto.toLocal(): LocalWarehouseLumber =
    LocalWarehouseLumber(
        id = board.id,
        breedId = board.boardSort.id,
        varietyId = board.treeType.id,
        height = board.height,
        width = board.width,
        length = board.length,
        pricePerUnit = pricePerUnit,
        number = quantity,
        syncStatus = SyncStatus.SYNCED,
        isDirty = false
    )

/**
 * Flattens log into a timber stock row: id, length, diameter and variety come from log, and
 * quantity comes from the outer item. lastUpdated is the device time when this mapping runs, not a
 * value sent by the server, and version starts at 0.
 */
fun WarehouseTimberDto.toLocal(): LocalWarehouseTimber = LocalWarehouseTimber(
    id = log.id,
    varietyId = log.treeType.id,
    length = log.length,
    diameter = log.diameter,
    quantity = quantity,
    lastUpdated = LocalDateTime.now(),
    syncStatus = SyncStatus.SYNCED,
    version = 0
)

/**
 * Timber rows from the network keep their receiptId and are marked SYNCED.
 */
fun NetworkTimber.toLocal(): LocalTimber = LocalTimber(
    id = id,
    varietyId = varietyId,
    diameter = diameter,
    length = length,
    number = number,
    receiptId = receiptId,
    syncStatus = SyncStatus.SYNCED
)

/**
 * ownerId is fixed to "1" rather than taken from the DTO. syncStatus is not passed, so
 * LocalReceipt's default applies, and version is copied from the network object.
 */
fun NetworkReceipt.toLocal(): LocalReceipt =
    LocalReceipt(
        id = id,
        carNumber = carNumber,
        userId = userId,
        providerId = providerId,
        carrierId = carrierId,
        date = date,
        contentVolume = contentVolume,
        ownerId = "1",
        version = version
    )

/**
 * The network sale carries neither existsESD nor ownerId, so the row gets existsESD false and
 * ownerId "1", is marked SYNCED, and keeps the DTO's version.
 */
fun NetworkSale.toLocal(): LocalSale =
    LocalSale(
        id = id,
        agentId = agentId,
        date = date,
        carNumber = carNumber,
        contentPrice = contentPrice,
        notes = notes,
        syncStatus = SyncStatus.SYNCED,
        userId = userId,
        contentVolume = contentVolume,
        ownerId = "1",
        existsESD = false,
        version = version
    )

/**
 * The network request has no receiptId or existsESD, so these are set to null and false;
 * dateOfShipment and version are copied.
 */
fun NetworkRequest.toLocal(): LocalRequest =
    LocalRequest(
        id = id,
        receiptId = null,
        existsESD = false,
        agentId = agentId,
        date = date,
        dateOfShipment = dateOfShipment,
        notes = notes,
        contentPrice = contentPrice,
        contentVolume = contentVolume,
        syncStatus = SyncStatus.SYNCED,
        userId = userId,
        version = version
    )

/**
 * Sale lines from the network keep their saleId and are marked SYNCED.
 */
fun NetworkSaleLumber.toLocal(): LocalSaleLumber =
    LocalSaleLumber(
        id = id,
        varietyId = varietyId,
        breedId = breedId,
        height = height,
        width = width,
        length = length,
        pricePerUnit = pricePerUnit,
        number = number,
        syncStatus = SyncStatus.SYNCED,
        saleId = saleId
    )

/**
 * Request lines from the network keep their requestId and are marked SYNCED.
 */
fun NetworkRequestLumber.toLocal(): LocalRequestLumber =
    LocalRequestLumber(
        id = id,
        varietyId = varietyId,
        breedId = breedId,
        height = height,
        width = width,
        length = length,
        pricePerUnit = pricePerUnit,
        number = number,
        syncStatus = SyncStatus.SYNCED,
        requestId = requestId
    )

/**
 * Maps a server stock listing into local rows, with each element going through
 * WarehouseItemDto.toLocal.
 */
fun List<WarehouseItemDto>.WarehouseItemDtoToLocal(): List<LocalWarehouseLumber> = map {
    it.toLocal()
}

/**
 * Each element makes its own LocalDateTime.now() call, so the lastUpdated values within one batch
 * can differ slightly.
 */
fun List<WarehouseTimberDto>.WarehouseTimberDtoToLocal(): List<LocalWarehouseTimber> = map {
    it.toLocal()
}

/**
 * Each element goes through NetworkLumber.toLocal, so every row in the result is SYNCED with
 * version 0.
 */
fun List<NetworkLumber>.networkLumberToLocal(): List<LocalLumber> = map {
    it.toLocal()
}

fun List<NetworkTimber>.networkTimberToLocal(): List<LocalTimber> = map {
    it.toLocal()
}

/**
 * Each row gets ownerId "1" and LocalReceipt's default syncStatus through NetworkReceipt.toLocal.
 */
fun List<NetworkReceipt>.networkReceiptToLocal(): List<LocalReceipt> = map {
    it.toLocal()
}

fun List<NetworkWarehouseLumber>.networkWarehouseLumberToLocal(): List<LocalWarehouseLumber> = map {
    it.toLocal()
}

/**
 * Returns LocalSale rows, not domain sales: each element goes through NetworkSale.toLocal.
 */
fun List<NetworkSale>.networkToExternalSaleList(): List<LocalSale> = map { it.toLocal() }

/**
 * Returns LocalRequest rows built by NetworkRequest.toLocal, so each has receiptId null and status
 * SYNCED.
 */
fun List<NetworkRequest>.networkToExternalRequestList(): List<LocalRequest> = map {
    it.toLocal()
}

/**
 * Returns LocalSaleLumber rows built by NetworkSaleLumber.toLocal.
 */
fun List<NetworkSaleLumber>.networkToExternalSaleLumberList(): List<LocalSaleLumber> = map {
    it.toLocal()
}

/**
 * Returns LocalRequestLumber rows built by NetworkRequestLumber.toLocal.
 */
fun List<NetworkRequestLumber>.networkToExternalRequestLumberList(): List<LocalRequestLumber> =
    map {
        it.toLocal()
    }

/**
 * Sends only business fields; syncStatus and version are not passed to NetworkLumber, so they stay
 * on the device.
 */
fun LocalLumber.toNetwork(): NetworkLumber = NetworkLumber(
    id = id,
    varietyId = varietyId,
    breedId = breedId,
    height = height,
    width = width,
    length = length,
    number = number,
    date = date,
    userId = userId
)

/**
 * syncStatus is dropped, and the network timber carries only ids, dimensions, count and receiptId.
 */
fun LocalTimber.toNetwork(): NetworkTimber = NetworkTimber(
    id = id,
    varietyId = varietyId,
    diameter = diameter,
    length = length,
    number = number,
    receiptId = receiptId
)

/**
 * Unlike lumber, the receipt's version is sent; ownerId and syncStatus are not.
 */
fun LocalReceipt.toNetwork(): NetworkReceipt =
    NetworkReceipt(
        id = id,
        carNumber = carNumber,
        userId = userId,
        providerId = providerId,
        carrierId = carrierId,
        date = date,
        contentVolume = contentVolume,
        version = version,
    )

/**
 * lastUpdated is stamped with the current device time on every conversion rather than read from
 * the row, and isDirty and syncStatus are not sent.
 */
fun LocalWarehouseLumber.toNetwork(): NetworkWarehouseLumber =
    NetworkWarehouseLumber(
        id = id,
        varietyId = varietyId,
        breedId = breedId,
        height = height,
        width = width,
        length = length,
        pricePerUnit = pricePerUnit,
        number = number,
        lastUpdated = LocalDateTime.now(),
    )

/**
 * version is sent, while existsESD, ownerId and syncStatus stay local.
 */
fun LocalSale.toNetwork(): NetworkSale =
    NetworkSale(
        id = id,
        agentId = agentId,
        date = date,
        carNumber = carNumber,
        contentPrice = contentPrice,
        notes = notes,
        contentVolume = contentVolume,
        userId = userId,
        version = version
    )

/**
 * receiptId and existsESD are not included, so this mapping never sends a request's receipt link
 * to the network.
 */
fun LocalRequest.toNetwork(): NetworkRequest =
    NetworkRequest(
        id = id,
        agentId = agentId,
        date = date,
        contentVolume = contentVolume,
        contentPrice = contentPrice,
        notes = notes,
        dateOfShipment = dateOfShipment,
        userId = userId,
        version = version
    )

/**
 * saleId is sent so the line stays tied to its sale; syncStatus is dropped.
 */
fun LocalSaleLumber.toNetwork(): NetworkSaleLumber =
    NetworkSaleLumber(
        id = id,
        varietyId = varietyId,
        breedId = breedId,
        height = height,
        width = width,
        length = length,
        pricePerUnit = pricePerUnit,
        number = number,
        saleId = saleId
    )

/**
 * requestId links the line to its request; syncStatus is dropped.
 */
fun LocalRequestLumber.toNetwork(): NetworkRequestLumber =
    NetworkRequestLumber(
        id = id,
        varietyId = varietyId,
        breedId = breedId,
        height = height,
        width = width,
        length = length,
        pricePerUnit = pricePerUnit,
        number = number,
        requestId = requestId
    )

/**
 * Upload-side list helpers: each maps with toNetwork and keeps the receiver's order.
 */
fun List<LocalLumber>.toLumberNetwork(): List<NetworkLumber> = map {
    it.toNetwork()
}

fun List<LocalTimber>.toTimberNetwork(): List<NetworkTimber> = map {
    it.toNetwork()
}

fun List<LocalReceipt>.toReceiptNetwork(): List<NetworkReceipt> = map {
    it.toNetwork()
}

fun List<LocalWarehouseLumber>.toWarehouseLumberNetwork(): List<NetworkWarehouseLumber> = map {
    it.toNetwork()
}

fun List<LocalSaleLumber>.toSaleLumberNetwork(): List<NetworkSaleLumber> = map {
    it.toNetwork()
}

fun List<LocalRequestLumber>.toRequestLumberNetwork(): List<NetworkRequestLumber> = map {
    it.toNetwork()
}

fun List<LocalSale>.toSaleNetwork(): List<NetworkSale> = map { it.toNetwork() }

fun List<LocalRequest>.toRequestNetwork(): List<NetworkRequest> = map {
    it.toNetwork()
}

/**
 * Goes through the local form, so the result holds exactly what LocalLumber.toNetwork sends, and a
 * change to either step changes this one too.
 */
fun Lumber.toNetwork(): NetworkLumber = toLocal().toNetwork()

fun Timber.toNetwork(): NetworkTimber = toLocal().toNetwork()

fun Receipt.toNetwork(): NetworkReceipt = toLocal().toNetwork()

/**
 * Because the path runs through LocalWarehouseLumber.toNetwork, lastUpdated is the time of this
 * call.
 */
fun WarehouseLumber.toNetwork(): NetworkWarehouseLumber = toLocal().toNetwork()

fun SaleLumber.toNetwork(): NetworkSaleLumber = toLocal().toNetwork()

fun RequestLumber.toNetwork(): NetworkRequestLumber = toLocal().toNetwork()

/**
 * ownerId and existsESD are lost on the way, because LocalSale.toNetwork leaves them out.
 */
fun Sale.toNetwork(): NetworkSale = toLocal().toNetwork()

/**
 * receiptId and existsESD are lost on the way, because LocalRequest.toNetwork leaves them out.
 */
fun Request.toNetwork(): NetworkRequest = toLocal().toNetwork()

/**
 * Each element goes through the composed toNetwork above, so no element is skipped and an empty
 * list gives an empty list.
 */
fun List<Lumber>.externalToNetworkLumberList(): List<NetworkLumber> = map {
    it.toNetwork()
}

fun List<Timber>.externalToNetworkTimberList(): List<NetworkTimber> = map {
    it.toNetwork()
}

fun List<Receipt>.externalToNetworkReceiptList(): List<NetworkReceipt> = map {
    it.toNetwork()
}

fun List<WarehouseLumber>.externalToNetworkWarehouseLumberList(): List<NetworkWarehouseLumber> =
    map {
        it.toNetwork()
    }

fun List<SaleLumber>.externalToNetworkSaleLumberList(): List<NetworkSaleLumber> = map {
    it.toNetwork()
}

fun List<RequestLumber>.externalToNetworkRequestLumberList(): List<NetworkRequestLumber> = map {
    it.toNetwork()
}

fun List<Sale>.externalToNetworkSaleList(): List<NetworkSale> = map {
    it.toNetwork()
}

fun List<Request>.externalToNetworkRequestList(): List<NetworkRequest> = map {
    it.toNetwork()
}

/**
 * Built through NetworkLumber.toLocal, so the domain object arrives SYNCED with version 0.
 */
fun NetworkLumber.toExternal(): Lumber = toLocal().toExternal()

fun NetworkTimber.toExternal(): Timber = toLocal().toExternal()

/**
 * The domain receipt gets ownerId "1" and LocalReceipt's default syncStatus, because
 * NetworkReceipt.toLocal sets neither from the DTO.
 */
fun NetworkReceipt.toExternal(): Receipt = toLocal().toExternal()

/**
 * isDirty arrives false and syncStatus SYNCED.
 */
fun NetworkWarehouseLumber.toExternal(): WarehouseLumber = toLocal().toExternal()

/**
 * existsESD arrives false and ownerId "1".
 */
fun NetworkSale.toExternal(): Sale = toLocal().toExternal()

/**
 * receiptId arrives null and existsESD false.
 */
fun NetworkRequest.toExternal(): Request = toLocal().toExternal()

fun NetworkSaleLumber.toExternal(): SaleLumber = toLocal().toExternal()

fun NetworkRequestLumber.toExternal(): RequestLumber = toLocal().toExternal()

/**
 * Each element goes through the composed toExternal above, so every item carries the defaults set
 * by the matching network-to-local mapping.
 */
fun List<NetworkLumber>.networkToExternalNetworkLumberList(): List<Lumber> = map {
    it.toExternal()
}

fun List<NetworkTimber>.networkToExternalNetworkTimberList(): List<Timber> = map {
    it.toExternal()
}

fun List<NetworkReceipt>.networkToExternalNetworkReceiptList(): List<Receipt> = map {
    it.toExternal()
}

fun List<NetworkWarehouseLumber>.networkToExternalNetworkWarehouseLumberList(): List<WarehouseLumber> =
    map {
        it.toExternal()
    }

fun List<NetworkSaleLumber>.networkToExternalNetworkSaleLumberList(): List<SaleLumber> = map {
    it.toExternal()
}

fun List<NetworkRequestLumber>.networkToExternalNetworkRequestLumberList(): List<RequestLumber> =
    map {
        it.toExternal()
    }

fun List<NetworkSale>.networkToExternalNetworkSaleList(): List<Sale> = map {
    it.toExternal()
}

fun List<NetworkRequest>.networkToExternalNetworkRequestList(): List<Request> = map {
    it.toExternal()
}
