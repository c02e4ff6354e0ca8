/*
 * Shows the maximum allowed quantity in the theme's error colour, but only while the entered text
 * is both invalid and non-empty.
 */
package com.draromex.manager.app.ui.master.addsales

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class MaxAllowedLabel(
    private val isValid: Boolean,
    private val maxAllowed: Int,
    private val inputValue: MutableState<String>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // An empty field shows no label even when isValid is false.
        if (!isValid && inputValue.value.isNotEmpty()) {
            Text(
                text = "Максимум: $maxAllowed",
                color = MaterialTheme.colorScheme.error
            )
        }
    }
}
