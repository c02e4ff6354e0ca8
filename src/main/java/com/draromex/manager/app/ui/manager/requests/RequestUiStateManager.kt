/*
 * Immutable state for the requests list: loaded items, a loading flag, sorting info, and an
 * optional string-resource message id that is null when there is no message.
 */
package com.draromex.manager.app.ui.manager.requests

import androidx.annotation.StringRes
import com.torbero.manager.app.data.entities.Request

data class RequestUiStateManager(
    val items: List<Request> = emptyList(),
    val isLoading: Boolean = false,
    val sortingUiInfo: SortingUiInfo = SortingUiInfo(),
    @param:StringRes val userMessage: Int? = null,

    )
