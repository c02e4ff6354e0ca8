/*
 * Records a new board operation locally. It builds an OperationBoard with a freshly generated id
 * and a pending-create sync status, converts it with toLocal, upserts it through
 * EditWarehouseBoard and returns the id. No network call is made on this path.
 */
package com.draromex.manager.app.domain

import com.torbero.manager.app.data.entities.OperationBoard
import com.torbero.manager.app.data.repository.WarehouseRepository
import com.torbero.manager.app.data.source.local.entities.OperationType
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import com.torbero.manager.app.data.source.network.retrofit.ForAcNetworkDataSource
import com.torbero.manager.app.data.toLocal
import com.draromex.manager.app.data.source.local.EditWarehouseBoard
import com.draromex.manager.app.di.ApplicationScope
import com.draromex.manager.app.di.DefaultDispatcher
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class AddBoardOperationUseCase @Inject constructor(
    private val networkDataSource: ForAcNetworkDataSource,
    private val localDataSource: EditWarehouseBoard,
    private val warehouseRepository: WarehouseRepository,
    @ApplicationScope private val applicationScope: CoroutineScope,
    @DefaultDispatcher private val dispatcher: CoroutineDispatcher
) {
    /**
     * Height, width and length are stored without range checks, so zero or negative values are
     * kept as given.
     */
    suspend operator fun invoke(
        operationType: OperationType,
        breedId: String,
        varietyId: String,
        height: Float,
        width: Float,
        length: Float,
        number: Int
    ): String {
        // Board construction, including UUID generation, runs on the injected default dispatcher,
        // and the call resumes on the caller's context afterwards.
        val board = withContext(dispatcher) {
            // Each call gets a new random UUID, so two calls with identical arguments create two
            // separate records rather than updating one.
            OperationBoard(
                id = UUID.randomUUID().toString(),
                varietyId = varietyId,
                breedId = breedId,
                height = height,
                width = width,
                length = length,
                number = number,
                operationType = operationType,
                syncStatus = SyncStatus.PENDING_CREATE
            )
        }
        // The upsert is awaited before returning, so the returned id already exists in local
        // storage.
        localDataSource.upsert(
            board.toLocal()
        )

        return board.id
    }
}
