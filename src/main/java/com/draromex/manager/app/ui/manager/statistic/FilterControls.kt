/*
 * Shared filter controls for the statistics screens: a row of two date buttons that shows a
 * period, and a labelled dropdown that reports the title the user picks. Neither control holds the
 * filter itself. The period and the selected title come in as parameters, and clicks leave through
 * callbacks, so the caller's state must change before the shown values change. The only state kept
 * here is whether the dropdown is open.
 */
package com.draromex.manager.app.ui.manager.statistic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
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
import java.time.format.DateTimeFormatter

/**
 * Two-digit day and month and a four-digit year, joined by dots; PeriodRow uses it for both ends
 * of the period.
 */
internal val periodDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")

/**
 * Start and end date buttons of a period; each opens its own picker through the callbacks.
 */
@Composable
internal fun PeriodRow(
    period: PeriodSelection,
    onStartClick: () -> Unit,
    onEndClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Both buttons take weight 1f, so they split the width left after the 8 dp gap evenly, however
    // long their text is.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        DateButton(
            text = "с " + period.start.format(periodDateFormatter),
            onClick = onStartClick,
            modifier = Modifier.weight(1f)
        )
        DateButton(
            text = "по " + period.end.format(periodDateFormatter),
            onClick = onEndClick,
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * Labelled button that opens a menu of titles; the chosen title goes to onSelected.
 */
@Composable
internal fun FilterDropDown(
    label: String,
    items: List<String>,
    selected: String,
    onSelected: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The open flag lives in this call site's composition, so each dropdown opens on its own and
    // starts closed; it is not kept across recreation.
    var expanded by remember { mutableStateOf(false) }
    Column(modifier = modifier) {
        Text(label, style = MaterialTheme.typography.labelMedium)
        Box {
            OutlinedButton(onClick = { expanded = true }, modifier = Modifier.fillMaxWidth()) {
                // Weight 1f gives the title all the space beside the arrow icon, and a long title
                // is cut to one line with an ellipsis.
                Text(selected, modifier = Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis)
                Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
            }
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                // Each click closes the menu first and then reports the title; with an empty items
                // list the menu opens with no entries.
                items.forEach { title ->
                    DropdownMenuItem(
                        text = { Text(title) },
                        onClick = {
                            expanded = false
                            onSelected(title)
                        }
                    )
                }
            }
        }
    }
}
