/*
 * Renders the body of a delete-confirmation dialog for one receipt: a centered title above a
 * centered row holding a cancel button and a confirm button. Both buttons close the dialog by
 * writing false into the shared showConfirmDialog state. The caller owns that state and reads it
 * to decide whether the dialog is shown. Only the confirm button first hands the receipt to
 * onDelete. The object is built with its inputs and then invoked from composable code.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.torbero.manager.app.data.entities.Receipt

/**
 * Holds the delete callback, the receipt it applies to and the caller's visibility flag; the
 * flag's value is the only thing this class writes.
 */
private class ReceiptItemConfirmContent(
    private val onDelete: (Receipt) -> Unit,
    private val receipt: Receipt,
    private val showConfirmDialog: MutableState<Boolean>,
) {
    /**
     * Must be called from composable code, since it emits layout nodes into the current
     * composition.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(16.dp),
        ) {
            // The title fills the full width so that TextAlign.Center can center it, and with
            // maxLines unbounded a long title wraps instead of being cut off.
            Text(
                text = "Подтверждение удаления",
                modifier = Modifier.Companion.fillMaxWidth(),
                color = Color.Unspecified,
                textAlign = TextAlign.Companion.Center,
                style = MaterialTheme.typography.titleLarge,
                fontStyle = null,
                overflow = TextOverflow.Companion.Clip,
                textDecoration = null,
                maxLines = Int.MAX_VALUE,
            )
            Spacer(Modifier.Companion.height(16.dp))
            Spacer(Modifier.Companion.height(24.dp))
            Row(
                modifier = Modifier.Companion.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Companion.Top,
            ) {
                // Cancel path: hides the dialog without calling onDelete, so the receipt is left
                // alone.
                OutlinedButton(
                    onClick = { showConfirmDialog.value = false },
                    modifier = Modifier.Companion,
                    enabled = true,
                    interactionSource = null,
                    content = `ComposableSingletons$ReceiptsScreenKt`.INSTANCE.`getLambda$_1257363176$app_release`(),
                )
                Spacer(Modifier.Companion.width(16.dp))
                // onDelete runs before the flag is cleared, so the delete request goes out in the
                // same click that hides the dialog.
                Button(
                    onClick = {
                        onDelete(receipt)
                        showConfirmDialog.value = false
                    },
                    modifier = Modifier.Companion,
                    enabled = true,
                    border = null,
                    interactionSource = null,
                    content = `ComposableSingletons$ReceiptsScreenKt`.INSTANCE.`getLambda$_428422122$app_release`(),
                )
            }
        }
    }
}
