/*
 * Splits the screen vertically into a summary pane above an entry list, with a divider between
 * them. The summary shows the day's count and volume and the selected receipt and length. Its
 * clear action opens a confirmation dialog whose visibility is held in local state, and only
 * confirming calls deleteAll. The list pane hands items, loading state and the filter, sort,
 * refresh and delete callbacks straight to TimberListScreen.
 */
package com.draromex.manager.app.ui.master.addeditreceipts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

@Composable
fun SplitScreenLayout(
    deleteAll: () -> Unit,
    onRefresh: () -> Unit,
    numberAllOfDay: Int,
    volumeAllOfDay: Double,
    onTimberBarcodeClick: (String) -> Unit,
    isLoading: Boolean,
    items: List<FillEntry>,
    currentFilteringLabel: Int,
    onDeleteTimberClick: (FillEntry) -> Unit,
    onLengthChange: (String) -> Unit,
    onFilterChange: (Int) -> Unit,
    paddingValues: PaddingValues,
    onSortTypeChange: (TimberSortType) -> Unit,
    onSortOrderChange: (TimberSortOrder) -> Unit,
    selectedReceiptName: String,
    selectedLength: String,
    viewModel: FirstFillViewModel
) {
    // remember keeps this flag across recompositions, but it starts again at false whenever this
    // composable re-enters the composition.
    var showConfirmDialog by remember { mutableStateOf(false) }

    Column(Modifier.fillMaxSize()) {
        // The divider is measured first and the remaining height is split 3:7 between the weighted
        // boxes. With 1001 px and a 1 px divider, the summary gets 300 px and the list gets 700
        // px.
        Box(Modifier.weight(0.3f).fillMaxSize().fillMaxWidth()) {
            // Clearing from the summary pane only raises the dialog flag, and nothing is deleted
            // until the dialog is confirmed.
            TimberInformationScreen(
                numberAllOfDay = numberAllOfDay,
                volumeAllOfDay = volumeAllOfDay,
                selectedReceiptName = selectedReceiptName,
                selectedLength = selectedLength,
                onLengthChange = onLengthChange,
                onClearReceipt = { showConfirmDialog = true }
            )
        }
         // The dialog is declared inside the Column but renders in its own window, so it takes no
         // height from the two weighted panes.
         if (showConfirmDialog) {
                // Pressing back or tapping outside just hides the dialog and leaves the list as it
                // was.
                Dialog(
                    onDismissRequest = { showConfirmDialog = false }
                ) {
                    Surface {
                        Column(Modifier.padding(16.dp)) {
                            Text(
                                "Очистить список брёвен",
                                modifier = Modifier.fillMaxWidth(),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.titleLarge
                            )
                            Spacer(Modifier.height(16.dp))
                            Spacer(Modifier.height(24.dp))
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center
                            ) {
                                // This button closes the dialog without calling deleteAll.
                                OutlinedButton(
                                    onClick = { showConfirmDialog = false }
                                ) {
                                    Text("Отмена")
                                }
                                Spacer(Modifier.width(16.dp))
                                // deleteAll is called first and the flag is cleared afterwards in
                                // the same handler, so the dialog closes only after the deletion
                                // request has been issued.
                                Button(
                                     onClick = {
                                        deleteAll()
                                        showConfirmDialog = false
                                    }
                                ) {
                                    Text("Удалить")
                                }
                            }
                        }
                    }
                }
            }

        HorizontalDivider()
        Box(Modifier.weight(0.7f).fillMaxSize()) {
            // The list gets its data and callbacks unchanged, and this layout adds no filtering or
            // sorting of its own.
            TimberListScreen(
                paddingValues = paddingValues,
                data = items,
                isLoading = isLoading,
                currentFilteringLabel = currentFilteringLabel,
                onTimberBarcodeClick = onTimberBarcodeClick,
                onRefresh = onRefresh,
                onDeleteTimberClick = onDeleteTimberClick,
                onFilterChange = onFilterChange,
                onSortOrderChange = onSortOrderChange,
                onSortTypeChange = onSortTypeChange
            )
        }
    }
}
