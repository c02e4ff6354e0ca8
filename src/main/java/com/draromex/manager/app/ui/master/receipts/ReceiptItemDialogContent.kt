/*
 * Draws the body of the delete confirmation for one receipt: a centred title, then a centred row
 * holding a cancel button and a delete button. The caller owns the MutableState that controls
 * whether the dialog is visible. This body only writes that state and never reads it, so the
 * caller decides when the dialog appears. The delete itself is left entirely to the onDelete
 * callback.
 */
package com.draromex.manager.app.ui.master.receipts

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
import com.torbero.manager.app.data.entities.Receipt
import com.draromex.manager.app.ui.master.addeditreceipts.CancelButtonText
import com.draromex.manager.app.ui.master.addeditreceipts.DeleteButtonText

/**
 * Body of the delete confirmation for one receipt. Both buttons hide it by setting
 * showConfirmDialog to false, but only the confirm button deletes.
 */
@Composable
internal fun receiptItemDialogContent(
    onDelete: (Receipt) -> Unit,
    receipts: Receipt,
    showConfirmDialog: MutableState<Boolean>,
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            text = "Подтверждение удаления",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )
        // The two spacers stack, leaving 40 dp in all between the title and the buttons.
        Spacer(Modifier.height(16.dp))
        Spacer(Modifier.height(24.dp))
        // Centred arrangement keeps both buttons together in the middle of the row instead of
        // pushing them to the edges.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // Cancel only flips the shared flag; the receipt is passed nowhere.
            OutlinedButton(onClick = { showConfirmDialog.value = false }) {
                CancelButtonText()
            }
            // Fixed 16 dp gap between the cancel and delete buttons.
            Spacer(Modifier.width(16.dp))
            // onDelete runs before the dialog is hidden.
            Button(
                onClick = {
                    onDelete(receipts)
                    showConfirmDialog.value = false
                }
            ) {
                DeleteButtonText()
            }
        }
    }
}
