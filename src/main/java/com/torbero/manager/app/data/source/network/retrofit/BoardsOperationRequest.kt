/*
 * Request body sending a list of BoardItem entries together with the date they were added.
 */
package com.torbero.manager.app.data.source.network.retrofit

import java.time.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If no date is passed, dateAdding is set to today's local date as an ISO yyyy-MM-dd string when
 * the object is built.
 */
@Serializable
data class BoardsOperationRequest(
    val boards: List<BoardItem>,
    @SerialName("date_adding")
    val dateAdding: String = LocalDate.now().toString(),
)
