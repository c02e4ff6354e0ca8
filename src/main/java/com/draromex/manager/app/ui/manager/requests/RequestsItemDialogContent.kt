/*
 * Lays out the body of the delete-confirmation dialog: a centered title, a vertical gap, then a
 * centered row with a cancel button and a delete button. Both buttons close the dialog through the
 * shared showConfirmDialog state, and only the delete button also passes request.id to
 * onRequestsDelete.
 */
package com.draromex.manager.app.ui.manager.requests

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torbero.manager.app.data.entities.Request

// Тело диалога подтверждения удаления в RequestsItem.

private class RequestsItemDialogContent(
    private val onRequestsDelete: (String) -> Unit,
    private val request: Request,
    private val showConfirmDialog: MutableState<Boolean>,
) : Function2<Composer?, Int, Unit> {
    /**
     * The Composer p1 and the changed value p2 are not used in the body.
     */
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "Подтверждение удаления",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = androidx.compose.material3.MaterialTheme.typography.titleLarge,
            )
            // Together with the next spacer this leaves a 16 + 24 = 40 dp gap between the title
            // and the buttons.
            Spacer(modifier = Modifier.height(16.dp))
            Spacer(modifier = Modifier.height(24.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // Cancel only closes the dialog, and no delete callback runs.
                OutlinedButton(
                    onClick = { setShowConfirmDialog(showConfirmDialog, false) },
                ) { cancelButtonContent() }
                // Puts 16 dp between the two buttons, which the centered row keeps together in the
                // middle.
                Spacer(modifier = Modifier.width(16.dp))
                // On one click this first calls onRequestsDelete with request.id and then closes
                // the dialog.
                Button(
                    onClick = {
                        onRequestsDelete(request.id)
                        setShowConfirmDialog(showConfirmDialog, false)
                    },
                ) { deleteButtonContent() }
            }
        }
    }
}
