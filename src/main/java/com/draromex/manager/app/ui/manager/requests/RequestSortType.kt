/*
 * The four request orderings: by date or by shipment date, each ascending or descending.
 */
package com.draromex.manager.app.ui.manager.requests

enum class RequestSortType(
) {
    DATE_DESC,
    DATE_ASC,
    DATE_SHIPMENT_ASC,
    DATE_SHIPMENT_DESC
}
