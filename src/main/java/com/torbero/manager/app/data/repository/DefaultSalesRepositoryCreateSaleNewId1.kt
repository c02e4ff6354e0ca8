/*
 * Produces a random UUID string, as a suspending lambda with a coroutine-scope receiver.
 */
package com.torbero.manager.app.data.repository

import kotlinx.coroutines.CoroutineScope
import java.util.UUID

internal val DefaultSalesRepositoryCreateSaleNewId1: suspend CoroutineScope.() -> String = {
    UUID.randomUUID().toString()
}
