/*
 * Serializes to a JSON object that nests BoardItemIn under the key item_in and BoardIn under
 * board_in.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BoardPostRequest(
    @SerialName("item_in") val itemIn: BoardItemIn,
    @SerialName("board_in") val boardIn: BoardIn,
)
