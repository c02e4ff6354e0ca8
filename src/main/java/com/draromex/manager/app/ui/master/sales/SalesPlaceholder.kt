/*
 * An empty composable: calling it emits no UI content at all.
 */
package com.draromex.manager.app.ui.master.sales

import androidx.compose.runtime.Composable

@Composable
internal fun SalesPlaceholder() {
}
