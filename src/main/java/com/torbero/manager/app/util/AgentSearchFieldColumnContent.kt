/*
 * Renders the scrollable option list for a searchable field: it reads the filtered options and
 * writes the field's text, expanded and flag states, all passed in from the owner. The panel grows
 * with the options up to a fixed cap and shows a fixed message when nothing matches. On a tap it
 * copies the option into the field, closes the list and drops focus, then reports the choice.
 */
package com.torbero.manager.app.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp

/* ----------------------- Searchable AgentField ----------------------- */
internal class AgentSearchFieldColumnContent(
    private val itemHeight: Float,
    private val maxVisibleOptions: Int,
    private val listState: LazyListState,
    private val filtered: State<List<String>>,
    private val text: MutableState<String>,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val onOptionSelected: (String) -> Unit,
    private val expanded: MutableState<Boolean>,
    private val justSelected: MutableState<Boolean>,
    private val clearedOnFocus: MutableState<Boolean>
) {

    /**
     * Declared as a ColumnScope extension, so it can only be called from inside a column scope,
     * such as a menu's content lambda.
     */
    @Composable
    fun ColumnScope.Content() {
            // Only a maximum height is set, so short lists shrink to fit; with itemHeight 48 and
            // maxVisibleOptions 5 the cap is 240 dp, and a sixth row makes the list scroll.
            Box(
                modifier = Modifier
                    .heightIn(max = (itemHeight * maxVisibleOptions).dp),
                contentAlignment = Alignment.TopStart
            ) {
                if (filtered.value.isEmpty()) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(12.dp),
                        contentAlignment = Alignment.CenterStart
                    ) { Text("Ничего не найдено") }
                } else {
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                        state = listState
                    ) {
                        // Each option string is its own key, so the filtered list must hold no
                        // duplicates, and rows keep their identity as filtering changes.
                        items(
                            items = filtered.value,
                            key = { it }
                        ) { s ->
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(itemHeight.dp)
                                    .clickable {
                                        // Take the picked option into the field and close the list
                                        text.value = s
                                        // All shared state is written before the keyboard is
                                        // hidden and focus is cleared, so code reacting to the
                                        // focus loss already sees the chosen text and flags; the
                                        // callback comes last.
                                        expanded.value = false
                                        justSelected.value = true
                                        clearedOnFocus.value = false
                                        keyboardController?.hide()
                                        focusManager.clearFocus()
                                        onOptionSelected(s)
                                    }
                                    .padding(horizontal = 12.dp),
                                contentAlignment = Alignment.CenterStart
                            ) { Text(s) }
                        }
                    }
                }
            }
        }
}
