/*
 * Holds the chosen sort order, defaulting to shipment date descending, and a date defaulting to
 * today.
 */
package com.draromex.manager.app.ui.manager.requests

import java.time.LocalDate

data class RequestSelectedDataUiStateManager(
    val requestsSortType: RequestSortType = RequestSortType.DATE_SHIPMENT_DESC,
    val currentData: LocalDate = LocalDate.now(),
)
