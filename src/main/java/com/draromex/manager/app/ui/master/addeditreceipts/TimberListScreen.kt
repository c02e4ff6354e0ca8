/*
 * Draws a label from a string resource over a pull-to-refresh list of FillEntry rows. Everything
 * shown comes from parameters: data supplies the rows and isLoading drives the refresh indicator.
 * Row deletions and pulls leave through onDeleteTimberClick and onRefresh.
 */
package com.draromex.manager.app.ui.master.addeditreceipts

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The entered logs under the label of the current filter: diameter, length and count of each row,
 * with a delete button. Pulling down calls onRefresh.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimberListScreen(
    paddingValues: PaddingValues,
    data: List<FillEntry>,
    isLoading: Boolean,
    @StringRes currentFilteringLabel: Int,
    onTimberBarcodeClick: (String) -> Unit,
    onRefresh: () -> Unit,
    onDeleteTimberClick: (FillEntry) -> Unit,
    onFilterChange: (Int) -> Unit,
    onSortOrderChange: (TimberSortOrder) -> Unit,
    onSortTypeChange: (TimberSortType) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // currentFilteringLabel must be a valid string resource id; stringResource looks it up in
        // the current configuration.
        Text(
            text = stringResource(currentFilteringLabel),
            modifier = Modifier.padding(8.dp),
            style = MaterialTheme.typography.titleMedium
        )
        // The indicator shows while isLoading is true and stays until the caller sets it false; a
        // pull only calls onRefresh.
        PullToRefreshBox(isRefreshing = isLoading, onRefresh = onRefresh) {
            // paddingValues is applied inside the scrolling content, so the first and last rows
            // can scroll clear of it.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = paddingValues
            ) {
                // An empty data list draws no rows and leaves only the label.
                items(data) { entry ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Diameter, length in metres and count in pieces are printed raw and
                        // spread across the row by SpaceBetween.
                        Text("${entry.diameter}", style = MaterialTheme.typography.titleMedium)
                        Text("${entry.length} м")
                        Text("${entry.count} шт")
                        // The whole entry is passed, so the caller decides how to find and remove
                        // it.
                        IconButton(onClick = { onDeleteTimberClick(entry) }) {
                            DeleteIcon()
                        }
                    }
                }
            }
        }
    }
}
