/*
 * Draws the filled check-mark icon for the save action, taking its accessibility description from
 * a string resource so it follows the app's locale.
 */
package com.draromex.manager.app.ui.master.addeditreceipts

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draromex.manager.app.R

@Composable
fun AddEditReceiptsSaveIcon() {
    Icon(
        imageVector = Icons.Filled.Done,
        contentDescription = stringResource(id = R.string.cd_save_lumber)
    )
}
