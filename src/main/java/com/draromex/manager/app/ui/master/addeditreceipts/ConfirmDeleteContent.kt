/*
 * Holds no state of its own. The caller owns the MutableState that shows the dialog, and this body
 * closes the dialog by writing false into that state.
 */
package com.draromex.manager.app.ui.master.addeditreceipts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Body of the "clear the list" confirmation. Both buttons close the dialog; only "Удалить" runs
 * deleteAll, before the dialog closes.
 */
@Composable
fun ConfirmDeleteContent(
    deleteAll: () -> Unit,
    showConfirmDialog: MutableState<Boolean>
) {
    Column(Modifier.padding(16.dp)) {
        // The title spans the full width, so TextAlign.Center centres it in the dialog.
        Text(
            "Очистить список брёвен",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )
        // Together with the next spacer, this puts 40 dp (16 + 24) between the title and the
        // buttons.
        Spacer(Modifier.height(16.dp))
        Spacer(Modifier.height(24.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            OutlinedButton(onClick = { showConfirmDialog.value = false }) {
                CancelButtonText()
            }
            // Leaves 16 dp between the buttons, while the row centres the pair as a group.
            Spacer(Modifier.width(16.dp))
            // deleteAll runs before the flag is cleared, so if it throws, the dialog stays open.
            Button(
                onClick = {
                    deleteAll()
                    showConfirmDialog.value = false
                }
            ) {
                DeleteButtonText()
            }
        }
    }
}
