/*
 * Serializable body holding a date string, defaulting to today's ISO yyyy-MM-dd local date.
 */
package com.torbero.manager.app.data.source.network.retrofit

import java.time.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class WarehouseOperation(
    val date: String = LocalDate.now().toString()
)
