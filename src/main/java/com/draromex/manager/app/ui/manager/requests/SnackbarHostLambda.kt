/*
 * Places a Material 3 SnackbarHost bound to the given SnackbarHostState, so snackbars requested
 * through that state are displayed here.
 */
package com.draromex.manager.app.ui.manager.requests

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class SnackbarHostLambda(
    private val snackbarHostState: SnackbarHostState
): Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The host is drawn unless the masked change bits equal 2 and the composer is skipping, in
        // which case skipToGroupEnd keeps the previous output; for example, changed = 0 gives 0
        // and 3 = 0, so the host is drawn.
        if ((changed and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -733793918,
                    changed,
                    -1,
                    "com.draromex.manager.app.ui.manager.requests.RequestsScreenManager.<anonymous> (RequestsScreenManager.kt:104)"
                )
            }

            SnackbarHost(hostState = snackbarHostState, composer = composer, changed = 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return
    }
}
