/*
 * Gives every log a null key, so it supplies no key at all.
 */
package com.draromex.manager.app.ui.manager.editwarehouselog

import com.torbero.manager.app.data.entities.OperationLog

object ItemsDefaultKey : (OperationLog) -> Nothing? {
    override fun invoke(operationLog: OperationLog): Nothing? = null
}
