/*
 * A content-type function that ignores its argument and always returns null.
 */
package com.draromex.manager.app.ui.master.timber

object NullContentType : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
