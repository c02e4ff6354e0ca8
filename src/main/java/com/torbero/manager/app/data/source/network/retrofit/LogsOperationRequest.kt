/*
 * Request body for a batch of log items; dateUpdate defaults to the current system date as
 * yyyy-MM-dd.
 */
package com.torbero.manager.app.data.source.network.retrofit

import java.time.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LogsOperationRequest(
    val logs: List<LogItem>,
    @SerialName("date_update")
    val dateUpdate: String = LocalDate.now().toString()
)
