/*
 * Empties every table of the injected database through a singleton use case, running the call on
 * the IO dispatcher.
 */
package com.draromex.manager.app.domain

import com.torbero.manager.app.data.source.local.ForAcDatabase
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class ClearDatabaseUseCase @Inject constructor(
    private val database: ForAcDatabase
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        database.clearAllTables()
    }
}
