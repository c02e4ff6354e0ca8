package com.draromex.manager.app.ui.master.addeditreceipts

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Пустое содержимое для PullToRefreshBox.
 */
@Composable
fun BoxScope.PullToRefreshBoxPlaceholder() {
}
