/*
 * Lays out one row of up to three timber items at equal widths. For each item it passes TimberItem
 * the filter state's edit mode and a callback built from the view model, then fills the unused
 * slots with spacers.
 */
package com.draromex.manager.app.ui.manager.warehousetimber

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torbero.manager.app.data.entities.WarehouseTimber

internal class TimberStockRowItem(
    private val row: List<WarehouseTimber>,
    private val viewModel: TimberStockViewModel,
    private val uiStateSelectedParameters: State<WarehouseTimberFilterUiState>
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            for (timber in row) {
                // The row's weight modifier gives each item an equal share of the width left after
                // the 2dp gaps.
                val weight = Modifier.weight(1f)
                val editMode = uiStateSelectedParameters.value.editMode
                // The callback is remembered against the view model, so recompositions reuse it
                // unless the view model changes.
                val action = remember(viewModel) { CreateEditLumberWarehouseCallback(viewModel) }
                TimberItem(timber, viewModel, weight, editMode, action)
            }
            // Fill a short row with empty cells so every item keeps a third of the width
            repeat(3 - row.size) {
                // A row of 1 item adds 2 spacers, and a full row of 3 adds none.
                Spacer(Modifier.weight(1f))
            }
        }
    }
}
