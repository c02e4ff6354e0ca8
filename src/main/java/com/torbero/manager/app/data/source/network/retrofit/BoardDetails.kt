/*
 * Carries one board's id, three dimensions, tree type and board sort as a value that
 * kotlinx.serialization can encode and decode.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys tree_type and board_sort map onto the camelCase properties, and all six fields
 * must be present.
 */
@Serializable
data class BoardDetails(
    val id: String,
    val length: Float,
    val width: Float,
    val height: Float,
    @SerialName("tree_type")
    val treeType: TreeTypeDto,
    @SerialName("board_sort")
    val boardSort: BoardSortDto
)
