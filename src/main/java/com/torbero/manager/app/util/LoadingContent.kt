package com.torbero.manager.app.util

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Shows [emptyContent] when there is nothing to list, otherwise [content], both inside one
 * pull-to-refresh box whose indicator follows [loading].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoadingContent(
    loading: Boolean,
    empty: Boolean,
    emptyContent: @Composable () -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    PullToRefreshBox(isRefreshing = loading, onRefresh = onRefresh, modifier = modifier) {
        if (empty) {
            // A list of one full-size item, so that a pull on the empty content reaches the box.
            LazyColumn(Modifier.fillMaxSize()) { item { Box(Modifier.fillParentMaxSize()) { emptyContent() } } }
        } else {
            content()
        }
    }
}
