package com.draromex.manager.app.ui.master.timber

import androidx.compose.foundation.lazy.LazyListState

/**
 * The list state is saveable, so a restored screen would keep its old scroll position; this puts
 * the diameter buttons back at the first row, the smallest diameters.
 */
internal suspend fun ScrollTimbersEffect(listState: LazyListState) {
    listState.scrollToItem(0)
}
