package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.entities.Receipt
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

/**
 * Interface to the Receipt data layer. Reads come either as Flow streams for observers or as
 * one-shot suspend gets, where forceUpdate defaults to false.
 */
interface ReceiptsRepository {

    /**
     * Observes the list of Receipts.
     * @return all receipts from the data source.
     */
    fun getReceiptsStream(): Flow<List<Receipt>>

    /**
     * Gets the list of Receipts from the data source.
     * @param forceUpdate Boolean indicating if the source should be forcibly updated.
     * @return the receipts from the data source.
     */
    suspend fun getReceipts(forceUpdate: Boolean = false): List<Receipt>

    /**
     * Observes the list of Receipts by date.
     * @param date the date to filter receipts.
     * @return all receipts for this day from the data source.
     */
    fun getReceiptsStreamByLocalDate(date: LocalDate): Flow<List<Receipt>>

    /**
     * Gets the list of Receipts by date from the data source.
     * @param date the date to filter receipts.
     * @return the receipts for this day from the data source.
     */
    suspend fun getReceiptsByLocalDate(date: LocalDate,
                                forceUpdate: Boolean = false): List<Receipt>

    /**
     * Observes a single receipt.
     * @param receiptId The receipt id.
     * @return the receipt with this id.
     */
    fun getReceiptStream(receiptId: String): Flow<Receipt?>

    /**
     * Gets a single receipt.
     * @param receiptId The receipt id.
     * @param forceUpdate Boolean indicating if the source should be forcibly updated.
     * @return the receipt with this id.
     */
    suspend fun getReceipt(receiptId: String,
                           forceUpdate: Boolean = false): Receipt?

    /**
     * Refreshes Receipts.
     */
    suspend fun refresh()

    /**
     * Refreshes a single receipt.
     * @param receiptId The receipt id.
     */
    suspend fun refreshReceipt(receiptId: String)

    /**
     * Saves a new Receipt to the data source.
     * @param carNumber The car number.
     * @param userId The user id doing the receipt.
     * @param providerId The provider id.
     * @param carrierId The carrier id.
     * @param date The day when receipt occurred.
     * @param contentVolume The content volume.
     */
    suspend fun createReceipt(carNumber: String, userId: String, providerId: String,
                              carrierId: String, date: LocalDate, contentVolume: Float,
                              ownerId: String, version: Int): String

    /**
     * Updates an existing Receipt from the data source.
     * @param receiptId The id of the receipt to update.
     * @param userId The user id doing the receipt.
     * @param providerId The provider id.
     * @param carrierId The carrier id.
     * @param date The day when receipt occurred.
     * @param contentVolume The content volume.
     * @param version The version.
     */
    suspend fun updateReceipt(receiptId: String, carNumber: String, userId: String,
                              providerId: String, carrierId: String, date: LocalDate,
                              contentVolume: Float, version: Int)

    /**
     * Deletes an existing receipt from the data source.
     * @param receiptId The id of the receipt to delete.
     */
    suspend fun deleteReceipt(receiptId: String)

    /**
     * onlySendData and startSync are not suspend functions, so callers cannot await them the way
     * they await syncFromServer and syncDirtyReceipts.
     */
    fun onlySendData()
    suspend fun syncFromServer()
    fun startSync()
    /**
     * The only outcome callers get is the returned Boolean.
     */
    suspend fun syncDirtyReceipts(): Boolean
}
