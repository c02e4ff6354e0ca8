/*
 * Supplies the literal label for a cancel button; the RowScope receiver limits calls to row
 * content such as a button body.
 */
package com.draromex.manager.app.ui.master.addeditreceipts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Composable для кнопки "Отмена"
 */
@Composable
fun RowScope.CancelButtonText() {
    Text("Отмена")
}
