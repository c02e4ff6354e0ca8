package com.draromex.manager.app.ui.master.timber

import android.content.Context

/**
 * The click of one diameter card: the log of that diameter is added, then the vibration and click
 * feedback are given.
 */
internal fun timberClickHandler(
    onAddTimber: (Int) -> Unit,
    number: Int,
    context: Context
): () -> Unit = {
    onAddTimber(number)
    triggerFeedback(context)
}
