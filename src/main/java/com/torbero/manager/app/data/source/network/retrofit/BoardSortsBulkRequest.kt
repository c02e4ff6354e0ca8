/*
 * Request body sending a company name with its list of board sorts, using the snake_case JSON keys
 * company_name and board_sorts.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BoardSortsBulkRequest(
    @SerialName("company_name")
    val companyName: String,
    @SerialName("board_sorts")
    val boardSorts: List<SortNameDto>,
)
