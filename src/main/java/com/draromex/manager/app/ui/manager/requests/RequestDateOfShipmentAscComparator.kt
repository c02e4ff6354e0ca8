/*
 * Sorts requests by shipment date, ascending; with compareValues a null shipment date would rank
 * before any set one.
 */
package com.draromex.manager.app.ui.manager.requests

import com.torbero.manager.app.data.entities.Request

class RequestDateOfShipmentAscComparator : Comparator<Request> {
    override fun compare(o1: Request, o2: Request): Int {
        return compareValues(o1.dateOfShipment, o2.dateOfShipment)
    }
}
