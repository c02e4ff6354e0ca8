/*
 * Animates the lazy list to the item at the highlighted index, read once when the scroll starts.
 */
package com.torbero.manager.app.util

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

suspend fun LazyListState.scrollToHighlightedDown(
    highlightedIndex: MutableState<Int>
) {
    val index = highlightedIndex.value

    animateScrollToItem(index)
}
