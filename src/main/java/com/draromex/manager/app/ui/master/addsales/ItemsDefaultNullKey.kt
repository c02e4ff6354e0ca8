/*
 * Key function that returns null for every item, whatever it is.
 */
package com.draromex.manager.app.ui.master.addsales

import kotlin.jvm.internal.Lambda

object ItemsDefaultNullKey : Lambda<Nothing?>(1), (Any?) -> Nothing? {
    override fun invoke(item: Any?) = null
}
