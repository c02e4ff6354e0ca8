/*
 * Animates a lazy list back to its first item.
 */
package com.torbero.manager.app.util

import androidx.compose.foundation.lazy.LazyListState

suspend fun LazyListState.scrollToFirstItem() {
    animateScrollToItem(0)
}
