/*
 * Two dropdown selectors, each built from a button and a Material 3 DropdownMenu inside a Box.
 * Only the open/closed flag is held here; the shown value and the list come from the caller. A
 * pick is reported through the callback, so the caller must update the shown value for the button
 * text to change. The shown value need not be one of the items. Both variants close the menu on a
 * pick and on dismissal.
 */
package com.torbero.manager.app.util

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A button showing [selectedItem]; a tap opens the list of [items], and a pick is passed to [onItemSelected]. */
@Composable
fun DropDownMenuButton(
    modifier: Modifier = Modifier,
    items: List<String>,
    onItemSelected: (String) -> Unit,
    selectedItem: String,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
) {
    // Each button keeps its own open flag across recompositions.
    var expanded by remember { mutableStateOf(false) }
    // The Box is the menu's anchor, so the menu opens at the button.
    Box(modifier = modifier) {
        Button(
            onClick = { expanded = true },
            modifier = Modifier.fillMaxWidth().height(56.dp),
            shape = RoundedCornerShape(8.dp),
            colors = colors
        ) {
            // One line with an ellipsis keeps a long name from growing the 56 dp button.
            Text(selectedItem, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
        }
        // A tap outside the menu or Back closes it without a pick.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Rows follow the order of items; each row closes the menu before passing its text on.
            items.forEach { item ->
                DropdownMenuItem(
                    text = { Text(item) },
                    onClick = {
                        expanded = false
                        onItemSelected(item)
                    }
                )
            }
        }
    }
}

/** The small variant used in filter rows: 12 sp text in a low outlined button. */
@Composable
fun CompactDropDownMenuButton(
    modifier: Modifier = Modifier,
    items: List<String>,
    onItemSelected: (String) -> Unit,
    selectedOption: String,
) {
    var expanded by remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        // Outlined, 36 dp high with only 4 dp side padding, so it fits into tight rows.
        OutlinedButton(
            onClick = { expanded = true },
            modifier = Modifier.fillMaxWidth().height(36.dp),
            shape = RoundedCornerShape(8.dp),
            contentPadding = PaddingValues(horizontal = 4.dp)
        ) {
            Text(selectedOption, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            items.forEach { type ->
                DropdownMenuItem(
                    text = { CompactDropDownMenuButtonText(type).Content() },
                    onClick = {
                        expanded = false
                        onItemSelected(type)
                    }
                )
            }
        }
    }
}
