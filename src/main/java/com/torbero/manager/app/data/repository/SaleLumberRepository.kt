package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.entities.SaleLumber
import kotlinx.coroutines.flow.Flow

/**
 * Interface to the SaleLumber data layer.
 */
interface SaleLumberRepository {

    /**
     * Observes the list of SaleLumbers.
     * @return all saleLumbers from the data source.
     */
    fun getSaleLumbersStream(saleId: String): Flow<List<SaleLumber>>

    /**
     * Gets the list of SaleLumbers from the data source.
     * @param forceUpdate Boolean indicating if the source should be forcibly updated.
     * @return the saleLumbers from the data source.
     */
    suspend fun getSaleLumbers(saleId: String, forceUpdate: Boolean = false): List<SaleLumber>

    /**
     * Observes a single saleLumber.
     * @param saleLumberId The saleLumber id.
     * @return the saleLumber with this id.
     */
    fun getSaleLumberStream(saleLumberId: String): Flow<SaleLumber?>

    /**
     * Gets a single saleLumber by its unique ID.
     * @param saleLumberId The saleLumber id.
     * @param forceUpdate Boolean indicating if the source should be forcibly updated.
     * @return the saleLumber with this id.
     */
    suspend fun getSaleLumber(saleLumberId: String, forceUpdate: Boolean = false): SaleLumber?

    /**
     * Refreshes SaleLumbers.
     */
    suspend fun refresh()

    /**
     * Refreshes a single saleLumber.
     * @param saleLumberId The saleLumber id.
     */
    suspend fun refreshSaleLumber(saleLumberId: String)

    /**
     * Saves a new SaleLumber to the data source.
     * @param saleId The sale id which we are adding lumbers to.
     * @param breedId The breedId of the new SaleLumber.
     * @param varietyId The varietyId of the new SaleLumber.
     * @param height The height of the new SaleLumber.
     * @param width The width of the new SaleLumber.
     * @param length The length of the new SaleLumber.
     * @param number The number of lumbs.
     * @param pricePerUnit The price per unit of lumber.
     */
    suspend fun createSaleLumber(saleId: String, breedId: String, varietyId: String,
                                 height: Float, width: Float, length: Float, number: Int,
                                 pricePerUnit: Float): String

    /**
     * Updates an existing SaleLumber from the data source.
     * @param saleLumberId The SaleLumber id.
     * @param saleId The sale id which we are adding lumbers to.
     * @param breedId The breedId of the new SaleLumber.
     * @param varietyId The varietyId of the new SaleLumber.
     * @param height The height of the new SaleLumber.
     * @param width The width of the new SaleLumber.
     * @param length The length of the new SaleLumber.
     * @param number The number of lumbs.
     * @param pricePerUnit The price per unit of lumber.
     */
    suspend fun updateSaleLumber(saleLumberId: String, saleId: String, breedId: String,
                                 varietyId: String, height: Float, width: Float, length: Float,
                                 number: Int, pricePerUnit: Float)

    /**
     * Decreases number of saleLumber items with specified id by some number.
     * @param saleLumberId the saleLumber id.
     * @param number By how much number
     * should be decreased.
     */
    suspend fun decreaseSaleLumberNumber(saleLumberId: String,
                                         number: Int)

    /**
     * Increases number of saleLumber items with specified id by some
     * number.
     * @param saleLumberId the saleLumber id.
     * @param number By how much number
     * should be increased.
     */
    suspend fun increaseSaleLumberNumber(saleLumberId: String,
                                         number: Int)

    /**
     * Deletes an existing saleLumber from the data source.
     * @param saleLumberId The id of the saleLumber to delete.
     */
    suspend fun deleteSaleLumber(saleLumberId: String)

    /**
     * Deletes all lumbers from loaded sale.
     * @param saleId The id of the sale of which to delete all lumbers.
     */
    suspend fun deleteLumbersOfSale(saleId: String)

    /**
     * Takes no sale id, so unlike deleteLumbersOfSale(saleId) it cannot be limited to one sale.
     */
    suspend fun deleteAllSaleLumbers()

    /**
     * Changes only the price, without resending the other fields. pricePerUnit is non-null, as in
     * createSaleLumber and updateSaleLumber, so a sale lumber's price cannot be set to null
     * through this repository.
     */
    suspend fun updateSaleLumberPrice(saleLumberId: String, pricePerUnit: Float)
}
