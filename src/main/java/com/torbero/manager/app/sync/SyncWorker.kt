/*
 * Runs background jobs under WorkManager, where the task-type input picks either a general sync
 * handed to the sync manager or turning one stored request into a sale for a car number. Request
 * processing reads the request and its lumber lines, then in one database transaction checks
 * stock, creates the sale and its lines, lowers stock, fills in the totals and deletes the
 * request. Business errors end the work with a message, other exceptions are retried a limited
 * number of times, and pending sale and request data is sent afterwards either way.
 */
package com.torbero.manager.app.sync

import android.content.Context
import androidx.room.withTransaction
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.torbero.manager.app.data.entities.WarehouseLumber
import com.torbero.manager.app.data.repository.RequestLumberRepository
import com.torbero.manager.app.data.repository.RequestRepository
import com.torbero.manager.app.data.repository.SaleLumberRepository
import com.torbero.manager.app.data.repository.SaleRepository
import com.torbero.manager.app.data.repository.WarehouseRepository
import com.torbero.manager.app.data.source.local.ForAcDatabase
import com.torbero.manager.app.data.userdata.AuthPreferences
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * WorkManager supplies the Context and WorkerParameters through the assisted factory, and the
 * repositories, database and preferences come from the dependency graph.
 */
class SyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val syncManager: SyncManager,
    private val requestRepository: RequestRepository,
    private val requestLumberRepository: RequestLumberRepository,
    private val warehouseRepository: WarehouseRepository,
    private val saleRepository: SaleRepository,
    private val saleLumberRepository: SaleLumberRepository,
    private val db: ForAcDatabase,
    private val prefs: AuthPreferences
) : CoroutineWorker(appContext, workerParams) {

    init {
        // WorkManager builds a new instance for each run attempt, so this line is logged once per
        // attempt.
        Timber.tag(TAG).i("WOOOOOOOOOOOOOOOOOOOOOOOORKER")
    }


    companion object {
        private const val TAG = "SyncWorker"
        const val TASK_SYNC_DATA = "SYNC_DATA"
        const val TASK_PROCESS_REQUEST = "PROCESS_REQUEST"
        /**
         * The doWork and performProcessRequest methods read these keys, and the error-message key
         * carries the reason in the failure output data.
         */
        const val KEY_TASK_TYPE = "TASK_TYPE"
        const val KEY_REQUEST_ID = "REQUEST_ID"
        const val KEY_CAR_NUMBER = "CAR_NUMBER"
        const val KEY_ERROR_MESSAGE = "ERROR_MESSAGE"
    }

    override suspend fun doWork(): Result {
        // getString returns null when the key was never set, which the when below handles like any
        // unknown value.
        val taskType = inputData.getString(KEY_TASK_TYPE)

        return when (taskType) {
            TASK_SYNC_DATA -> performSync()
            TASK_PROCESS_REQUEST -> performProcessRequest()
            else -> performSync() // По умолчанию — синхронизация
        }
    }

    private suspend fun performSync(): Result = withContext(Dispatchers.IO) {
        return@withContext try {
            Timber.d("Performing sync task...")
            syncManager.syncData()
            Result.success()
        } catch (e: Exception) {
            Timber.e(e, "Sync task failed")
            // runAttemptCount starts at zero, so the first three failures are retried and the
            // fourth returns failure, giving at most four runs.
            if (runAttemptCount < 3) Result.retry() else Result.failure()
        }
    }

    private suspend fun performProcessRequest(): Result {
        val requestId = inputData.getString(KEY_REQUEST_ID)
        val carNumber = inputData.getString(KEY_CAR_NUMBER)

        // Absent or blank inputs fail at once with no retry, since every later attempt would get
        // the same input data.
        if (requestId.isNullOrBlank() || carNumber.isNullOrBlank()) {
            return Result.failure(workDataOf(KEY_ERROR_MESSAGE to "Invalid input data for processing request"))
        }

        return withContext(Dispatchers.IO) {
            return@withContext try {
                executeTransaction(requestId, carNumber)
                Result.success()
            } catch (e: IllegalStateException) { // Бизнес-ошибки
                Result.failure(workDataOf(KEY_ERROR_MESSAGE to e.message))
            } catch (e: Exception) {
                // Non-business exceptions follow the same retry limit as sync, but the final
                // failure carries no error message.
                if (runAttemptCount < 3) Result.retry() else Result.failure()
            } finally {
                // Попытка отправки данных независимо от успеха транзакции
                saleRepository.onlySendData()
                requestRepository.onlySendData()
            }
        }
    }

    private suspend fun executeTransaction(requestId: String, carNumber: String) {
        // The request and its lines are read before the transaction opens. A missing request or an
        // empty line list throws IllegalStateException, so it is reported as a business failure
        // and not retried.
        val request = requestRepository.getRequest(requestId)
            ?: throw IllegalStateException("Заявка не найдена: $requestId")

        val requestLumbers = requestLumberRepository.getRequestLumbers(requestId)
        if (requestLumbers.isEmpty()) throw IllegalStateException("Нет досок в заявке")

        // withTransaction rolls back every write in the block if it throws, so a shortfall or
        // missing price leaves no sale, no stock change and the request intact.
        db.withTransaction {
            // Валидация остатков
            val warehouseLumbers = mutableMapOf<String, WarehouseLumber>()
            for (rl in requestLumbers) {
                val wl = warehouseRepository.findWarehouseLumberByDimensions(
                    breedId = rl.breedId,
                    varietyId = rl.varietyId,
                    height = rl.height,
                    width = rl.width,
                    length = rl.length
                )
                // The check sums the current line with every earlier line already matched to the
                // same warehouse row, so that row must cover their combined demand. For example,
                // lines of 30 and 50 against a row of 70 pass at 30, then fail at 80.
                if (wl == null || wl.number < requestLumbers
                        .filter { it.id == rl.id || warehouseLumbers[it.id]?.id == wl.id }
                        .sumOf { it.number }
                ) {
                    throw IllegalStateException("Недостаточно досок на складе")
                }
                // Keyed by request line id, so each line later decreases exactly the row it was
                // validated against.
                warehouseLumbers[rl.id] = wl
            }

            // The totals start at zero because they are known only after the loop, and the
            // returned id links the sale lines.
            val sale = saleRepository.createSale(
                carNumber = carNumber,
                userId = request.userId,
                agentId = request.agentId,
                date = LocalDate.now(),
                notes = request.notes,
                contentPrice = 0f,
                contentVolume = 0f,
                ownerId = prefs.getUserId() ?: "1",
                existsESD = request.existsESD,
                version = 0
            )

            var volume = 0f
            var cost = 0f

            requestLumbers.forEach { requestLumber ->
                val entry = warehouseLumbers[requestLumber.id]!!

                // The request line's own price wins over the warehouse row's price.
                val price = requestLumber.pricePerUnit ?: entry.pricePerUnit ?: throw IllegalStateException(
                    "Нет цены у доски${requestLumber.height.toInt()}x${requestLumber.width.toInt()}x${requestLumber.length.toInt()}"
                )

                saleLumberRepository.createSaleLumber(
                    saleId = sale,
                    breedId = requestLumber.breedId,
                    varietyId = requestLumber.varietyId,
                    height = requestLumber.height,
                    width = requestLumber.width,
                    length = requestLumber.length,
                    number = requestLumber.number,
                    pricePerUnit = price
                )

                warehouseRepository.decreaseLumberNumber(
                    lumberId = entry.id,
                    number = requestLumber.number
                )

                val info = requestLumber.height * requestLumber.width * requestLumber.length

                // Example: dimensions 50, 100 and 6 give 30,000 per piece, so 10 pieces add 0.3 to
                // volume and, at price 1,000, add 300 to cost.
                volume += requestLumber.number * info / 1_000_000

                cost += price * requestLumber.number * info / 1_000_000
            }
            saleRepository.updateSaleContentPriceVolume(
                saleId = sale,
                contentPrice = cost,
                contentVolume = volume
            )

            // Deletion happens only after the sale and all its lines have been written.
            requestLumbers.forEach { requestLumberRepository.deleteRequestLumber(it.id) }
            requestRepository.deleteRequest(request.id)
        }
    }

}
