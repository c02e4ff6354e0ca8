/*
 * Moves a number of lumber pieces from a sale record back into warehouse stock while holding the
 * injected mutex. The sale count is lowered first. Then the warehouse row with the same breed,
 * variety and three dimensions is either created with that count or increased by it. Any exception
 * from either repository comes back as a failed Result instead of being thrown.
 */
package com.draromex.manager.app.domain

import com.torbero.manager.app.data.entities.SaleLumber
import com.torbero.manager.app.data.repository.SaleLumberRepository
import com.torbero.manager.app.data.repository.WarehouseRepository
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ReturnLumberFromSaleUseCase @Inject constructor(
    private val saleLumberRepository: SaleLumberRepository,
    private val warehouseRepository: WarehouseRepository,
    private val mutex: Mutex
) {
    suspend operator fun invoke(
        lumber: SaleLumber,
        number: Int
    ): Result<Unit> {
        // The lock stops two coroutines sharing this Mutex from both finding no row and each
        // creating a duplicate warehouse entry.
        mutex.withLock {
            return try {
                saleLumberRepository.decreaseSaleLumberNumber(lumber.id, number)
                val existing = warehouseRepository.findWarehouseLumberByDimensions(
                    lumber.breedId, lumber.varietyId,
                    lumber.height, lumber.width, lumber.length
                )
                // Returning 5 pieces with no match creates a row of 5; an existing row of 12 is
                // increased by 5. createWarehouse takes variety before breed, the reverse of the
                // lookup.
                if (existing == null) {
                    warehouseRepository.createWarehouse(
                        lumber.varietyId,
                        lumber.breedId,
                        lumber.height,
                        lumber.width,
                        lumber.length,
                        number,
                        null,
                        SyncStatus.PENDING_CREATE,
                        true
                    )
                } else {
                    warehouseRepository.increaseLumberNumber(existing.id, number)
                }
                Result.success(Unit)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }
}
