/*
 * Renders one row of a suggestion dropdown in a lazy list. The row is tinted when its index
 * matches the shared highlighted index, and the first case-insensitive occurrence of the typed
 * text is shown in bold. Clicking a row copies the option into the shared text state, hides the
 * keyboard, clears focus and reports the choice. It then closes the dropdown and updates the two
 * selection flags. The caller owns all the MutableState values passed to the constructor, and
 * invoke is called once per index.
 */
package com.torbero.manager.app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class AgentSearchFieldEnhancedItem(
    private val items: List<String>,
    private val itemHeight: Float,
    private val text: MutableState<String>,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val onOptionSelected: (String) -> Unit,
    private val highlightedIndex: MutableState<Int>,
    private val expanded: MutableState<Boolean>,
    private val justSelected: MutableState<Boolean>,
    private val clearedOnFocus: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within the bounds of items, or the lookup throws.
        val code = items[index]
        val isHighlighted = index == highlightedIndex.value
        // The highlighted row uses the primary color at 12% alpha; every other row uses the plain
        // surface color.
        val bg = if (isHighlighted) MaterialTheme.colorScheme.primary.copy(alpha = 0.12f)
        else MaterialTheme.colorScheme.surface
        // The click handler is rebuilt only when one of these keys changes. It reads and writes
        // the state objects at click time, so it does not capture stale values.
        val onSelect = remember(text, code, keyboardController, focusManager, onOptionSelected) {
            {
                text.value = code
                keyboardController?.hide()
                focusManager.clearFocus()
                onOptionSelected(code)
                expanded.value = false
                justSelected.value = true
                clearedOnFocus.value = false
            }
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(itemHeight.dp)
                .background(bg)
                .clickable(onClick = onSelect)
                .padding(horizontal = 12.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // Bold the first case-insensitive match of the typed query
            val annotated = AnnotatedString.Builder().apply {
                // A blank query, whether empty or whitespace only, shows the option without bold.
                if (text.value.isBlank()) {
                    append(code)
                } else {
                    // For example, the option "Alpha" with the query "ph" gives start 2, so the
                    // row shows "Al", then a bold "ph", then "a".
                    val start = code.indexOf(text.value, ignoreCase = true)
                    if (start >= 0) {
                        append(code.substring(0, start))
                        pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                        append(code.substring(start, start + text.value.length))
                        pop()
                        append(code.substring(start + text.value.length))
                    } else {
                        append(code)
                    }
                }
            }.toAnnotatedString()
            Text(text = annotated)
        }
    }
}
