/*
 * Refreshes warehouse timber only after any pending upload of dirty edit logs has finished.
 */
package com.draromex.manager.app.domain

import com.draromex.manager.app.data.repository.EditWarehouseLogRepository
import com.draromex.manager.app.data.repository.WarehouseTimberRepository
import javax.inject.Inject

class SyncWarehouseUseCase @Inject constructor(
    private val editWarehouseLogRepository: EditWarehouseLogRepository,
    private val warehouseTimberRepository: WarehouseTimberRepository
) {
    suspend operator fun invoke() {
        // join makes the refresh wait for that sync; a null job means there is nothing to wait
        // for.
        editWarehouseLogRepository.syncDirtyLogs()?.join()
        warehouseTimberRepository.refresh()
    }
}
