/*
 * Labels the button that shows or hides the carrier add field.
 */
package com.draromex.manager.app.ui.manager.editlists

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun RowScope.CarrierScreenButtonText(
    showAddField: MutableState<Boolean>
) {
    // Reading value here recomposes the label whenever the shared flag changes.
    Text(text = if (showAddField.value) {
        "Скрыть добавление"
    } else {
        "Добавить перевозчиков"
    })
}
