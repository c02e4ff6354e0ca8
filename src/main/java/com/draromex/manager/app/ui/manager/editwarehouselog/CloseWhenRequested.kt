/*
 * Calls onBack each time this runs while the close flag reads true.
 */
package com.draromex.manager.app.ui.manager.editwarehouselog

private fun closeWhenRequested(
    shouldClose: androidx.compose.runtime.State<Boolean>,
    onBack: () -> Unit,
) {
    if (shouldClose.value) {
        onBack()
    }
}
