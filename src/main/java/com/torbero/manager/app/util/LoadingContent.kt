package com.torbero.manager.app.util

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Shows [emptyContent] when there is nothing to list, otherwise [content] inside a pull-to-refresh
 * box whose indicator follows [loading].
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
    if (empty) {
        emptyContent()
    } else {
        PullToRefreshBox(isRefreshing = loading, onRefresh = onRefresh, modifier = modifier) {
            content()
        }
    }
}
