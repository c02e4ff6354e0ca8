/*
 * Draws a full-width row with the total volume on one side and a button that toggles the view
 * model's showOnlyWithoutPrice filter on the other, reached from outside only through
 * WarehouseTotalsMaster. The class captures totalVolume, the filter UI state and the view model,
 * then runs as a composable lambda on a ColumnScope. The button's highlight reads
 * showOnlyWithoutPrice from the captured state while its click goes to the view model, so the
 * colour changes only after a new state object is passed in.
 */
package com.torbero.manager.app.warehouse

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private class WarehouseFilterVolumeContent(
    private val totalVolume: Double,
    private val uiStateSelectedParameters: WarehouseFilterUiStateMaster,
    private val viewModel: WarehouseViewModelMaster
) : @Composable (ColumnScope) -> Unit {
    /**
     * The ColumnScope argument p1 is not used; the Row is emitted into whatever layout invokes
     * this.
     */
    @Composable
    override fun invoke(p1: ColumnScope) {
        // SpaceBetween places the volume text at the start and the button at the end of the row.
        Row(
            modifier =
            Modifier
                .padding(2.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // String.format uses the default locale, so 12.34567 becomes 12.346 or 12,346, rounded
            // to three decimals.
            val volumeText = String.format("%.3f", totalVolume)
            Text("Общий объем: $volumeText м³", style = MaterialTheme.typography.titleMedium)
            // Кнопка "Показывать только без цены"
            Button(
                onClick = { viewModel.toggleShowOnlyWithoutPrice() },
                shape = ButtonDefaults.filledTonalShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (uiStateSelectedParameters.showOnlyWithoutPrice)
                        MaterialTheme.colorScheme.primary
                    else
                        MaterialTheme.colorScheme.surfaceVariant
                )
            ) { Text("Без цены") }
        }
    }
}

/**
 * The totals card of CollapsibleWarehouseFilterSection: draws WarehouseFilterVolumeContent in the
 * card's column.
 */
@Composable
internal fun ColumnScope.WarehouseTotalsMaster(
    totalVolume: Double,
    uiStateSelectedParameters: WarehouseFilterUiStateMaster,
    viewModel: WarehouseViewModelMaster
) = WarehouseFilterVolumeContent(totalVolume, uiStateSelectedParameters, viewModel)(this)
