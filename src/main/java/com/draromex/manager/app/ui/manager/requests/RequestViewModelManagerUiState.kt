/*
 * Combines sort info, a loading flag, a pending message and the request load result into one
 * screen state, choosing which inputs count by load status.
 */
package com.draromex.manager.app.ui.manager.requests

import com.torbero.manager.app.data.entities.Request
import com.torbero.manager.app.util.Async

internal suspend fun buildRequestUiState(
    sortUiInfo: SortingUiInfo,
    isLoading: Boolean,
    userMessage: Int?,
    requestsAsync: Async<List<Request>>
): RequestUiStateManager =
    when (requestsAsync) {
        // While loading, every other input is ignored and only the loading flag is set.
        Async.Loading -> {
            RequestUiStateManager(isLoading = true)
        }
        is Async.Error -> {
            // On failure, the error's message replaces the passed message, and sort info is
            // dropped.
            RequestUiStateManager(
                userMessage = requestsAsync.errorMessage,
            )
        }
        is Async.Success -> {
            // On success, the loading flag comes from the caller, so items can be shown while
            // loading is still true.
            RequestUiStateManager(
                items = requestsAsync.data,
                isLoading = isLoading,
                sortingUiInfo = sortUiInfo,
                userMessage = userMessage
            )
        }
    }
