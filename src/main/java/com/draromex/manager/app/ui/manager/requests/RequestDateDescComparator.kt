/*
 * Sorts requests by date, descending, by swapping the arguments, so a null date would come last.
 */
package com.draromex.manager.app.ui.manager.requests

import com.torbero.manager.app.data.entities.Request

class RequestDateDescComparator : Comparator<Request> {
    override fun compare(o1: Request, o2: Request): Int {
        return compareValues(o2.date, o1.date)
    }
}
