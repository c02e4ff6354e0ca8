/*
 * Sorts requests by shipment date, descending, by swapping the arguments, which would move null
 * shipment dates to the end.
 */
package com.draromex.manager.app.ui.manager.requests

import com.torbero.manager.app.data.entities.Request

class RequestDateOfShipmentDescComparator : Comparator<Request> {
    override fun compare(o1: Request, o2: Request): Int {
        return compareValues(o2.dateOfShipment, o1.dateOfShipment)
    }
}
