package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.entities.Sale
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

/**
 * Interface to the Sale data layer.
 */
interface SaleRepository {

    /**
     * Observes the list of Sales.
     * @return all sales from the data source.
     */
    fun getSalesStream(): Flow<List<Sale>>

    /**
     * Gets the list of Sales from the data source.
     * @param forceUpdate Boolean indicating if the source should be forcibly updated.
     * @return the sales from the data source.
     */
    suspend fun getSales(forceUpdate: Boolean = false): List<Sale>

    /**
     * Observes the list of Sales by date.
     * @param date The date which the sales should occurred.
     * @return all sales from the data source.
     */
    fun getSalesStreamByLocalDate(date: LocalDate): Flow<List<Sale>>

    /**
     * Gets the list of Sales by date from the data source.
     * @param date The date which the sales should occurred.
     * @param forceUpdate Boolean indicating if the source should be forcibly updated.
     * @return the sales from the data source.
     */
    suspend fun getSalesByLocalDate(date: LocalDate,
                forceUpdate: Boolean = false): List<Sale>

    /**
     * Observes a single sale.
     * @param saleId The sale id.
     * @return the sale with this id.
     */
    fun getSaleStream(saleId: String): Flow<Sale?>

    /**
     * Gets a single sale.
     * @param saleId The sale id.
     * @param forceUpdate Boolean indicating if the source should be forcibly updated.
     * @return the sale with this id.
     */
    suspend fun getSale(saleId: String,
                           forceUpdate: Boolean = false): Sale?

    /**
     * Refreshes Sales.
     */
    suspend fun refresh()

    /**
     * Refreshes a single sale.
     */
    suspend fun refreshSale(saleId: String)

    /**
     * Saves a new Sale to the data source.
     * @param userId The user id doing the sale.
     * @param agentId The agent id.
     * @param date The day when sale occurred.
     * @param notes Some notes about the sale.
     * @param contentPrice The sum of all prices of salelumbers.
     * @param contentVolume The content volume.
     * @param ownerId The ownerId of the sale.
     * @param version The version of the sale.
     */
    suspend fun createSale(carNumber: String, userId: String, agentId: String, date: LocalDate,
                           notes: String, contentPrice: Float, contentVolume: Float, ownerId: String,
                           existsESD: Boolean, version: Int): String

    /**
     * Updates an existing Sale from the data source.
     * @param saleId The id of the sale to update.
     * @param userId The user id doing the sale.
     * @param agentId The agent id.
     * @param date The day when sale occurred.
     * @param notes Some notes about the sale.
     * @param contentPrice The sum of all prices of salelumbers.
     * @param contentVolume The content volume.
     * @param version The version of the sale.
     */
    suspend fun updateSale(saleId: String, carNumber: String, userId: String, agentId: String,
                           date: LocalDate, notes: String, contentPrice: Float,
                           contentVolume: Float, existsESD: Boolean, version: Int)
    /**
     * Deletes an existing sale from the data source.
     * @param saleId The id of the sale to delete.
     */
    suspend fun deleteSale(saleId: String)

    /**
     * This is not a suspend function, so it cannot be awaited; neither can startSync.
     * syncFromServer and syncDirtySales suspend until they return.
     */
    fun onlySendData()
    suspend fun syncFromServer()
    fun startSync()
    /**
     * The only outcome callers get is the returned Boolean.
     */
    suspend fun syncDirtySales(): Boolean

    /**
     * Sets the two totals alone, without the other sale fields or a version. Unlike the request
     * counterpart, contentPrice is non-null here, matching createSale and updateSale.
     */
    suspend fun updateSaleContentPriceVolume(saleId: String, contentPrice: Float, contentVolume: Float)
}
