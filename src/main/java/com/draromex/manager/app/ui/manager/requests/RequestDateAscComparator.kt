/*
 * Sorts requests by date, ascending; with compareValues a null date would rank first.
 */
package com.draromex.manager.app.ui.manager.requests

import com.torbero.manager.app.data.entities.Request

class RequestDateAscComparator : Comparator<Request> {
    override fun compare(o1: Request, o2: Request): Int {
        return compareValues(o1.date, o2.date)
    }
}
