/*
 * Models a board decoded from network JSON, with the same six fields and JSON key names as
 * BoardDetails.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default or is nullable, so decoding fails if any key is missing.
 */
@Serializable
data class BoardDto(
    val id: String,
    val length: Float,
    val width: Float,
    val height: Float,
    @SerialName("tree_type")
    val treeType: TreeTypeDto,
    @SerialName("board_sort")
    val boardSort: BoardSortDto
)
