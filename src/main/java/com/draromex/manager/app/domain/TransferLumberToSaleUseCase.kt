/*
 * Moves a number of lumber pieces from warehouse stock onto a sale record while holding the
 * injected mutex. It finds the warehouse row by breed, variety and dimensions. If that row is
 * missing or too small, it returns a failed Result without writing anything. Otherwise it raises
 * the sale count and lowers the warehouse row by the same number, and any exception becomes a
 * failed Result.
 */
package com.draromex.manager.app.domain

import com.torbero.manager.app.data.entities.SaleLumber
import com.torbero.manager.app.data.repository.SaleLumberRepository
import com.torbero.manager.app.data.repository.WarehouseRepository
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TransferLumberToSaleUseCase @Inject constructor(
    private val saleLumberRepository: SaleLumberRepository,
    private val warehouseRepository: WarehouseRepository,
    private val mutex: Mutex
) {
    suspend operator fun invoke(
        lumber: SaleLumber,
        number: Int
    ): Result<Unit> {
        mutex.withLock {
            return try {
                val warehouseLumber = warehouseRepository.findWarehouseLumberByDimensions(
                    lumber.breedId, lumber.varietyId,
                    lumber.height, lumber.width, lumber.length
                )
                // A row holding 8 accepts a request for 8 but rejects one for 9, so the stock
                // check never lets the count drop below zero.
                if (warehouseLumber == null || warehouseLumber.number < number) {
                    return Result.failure(Exception("Недостаточно пиломатериалов на складе"))
                }
                // The sale row goes first: if it throws, the warehouse stock is still untouched.
                saleLumberRepository.increaseSaleLumberNumber(lumber.id, number)
                warehouseRepository.decreaseLumberNumber(warehouseLumber.id, number)
                Result.success(Unit)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }
}
