/*
 * Builds the text rows of one sale card from a Sale: date, measurement content, car number, price,
 * counterparty and notes. Most rows are plain Text calls in one of two styles, bodyMedium body
 * text or grey 12 sp captions. Only the counterparty row needs the view model, which turns the
 * stored agent id into a title.
 */
package com.draromex.manager.app.ui.master.sales

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import com.torbero.manager.app.data.entities.Sale

// Labels of one sale card. Each gets the same inner padding: spacing across, half of it up and down.

@Composable
internal fun SaleItemSecondaryLabel(sale: Sale, spacing: Dp) {
    // Builds a SaleItemMeasurementContent from the sale and spacing and lets its Content() draw
    // this row.
    SaleItemMeasurementContent(sale, spacing).Content()
}

@Composable
internal fun SaleItemTertiaryLabel(sale: Sale, spacing: Dp) {
    // Car numbers longer than 9 characters are cut to 9 and get an ellipsis.
    Text(
        text = sale.carNumber.take(9) + if (sale.carNumber.length > 9) "…" else "",
        modifier = Modifier.padding(horizontal = spacing, vertical = spacing / 2),
        style = MaterialTheme.typography.bodyMedium
    )
}

@Composable
internal fun SaleItemAmountLabel(viewModel: SaleViewModel, sale: Sale, spacing: Dp) {
    // When the view model's lookup for the agent id yields null, the label falls back to
    // "Неизвестно".
    Text(
        text = "Контрагент: ${viewModel.getTitleByValueAgent(sale.agentId) ?: "Неизвестно"}",
        modifier = Modifier.padding(horizontal = spacing, vertical = spacing / 2),
        color = Color.Gray,
        fontSize = 12.sp
    )
}

@Composable
internal fun SaleItemTotalLabel(sale: Sale, spacing: Dp) {
    // %.0f drops all decimals by rounding to the nearest whole number, so 1499.6 is shown as "1500
    // руб".
    Text(
        text = "${String.format("%.0f", sale.contentPrice)} руб",
        modifier = Modifier.padding(horizontal = spacing, vertical = spacing / 2),
        style = MaterialTheme.typography.bodyMedium
    )
}

@Composable
internal fun SaleItemPrimaryLabel(sale: Sale, spacing: Dp) {
    Text(
        text = "Дата: ${sale.date}",
        modifier = Modifier.padding(horizontal = spacing, vertical = spacing / 2),
        style = MaterialTheme.typography.bodyMedium
    )
}

@Composable
internal fun SaleItemNoteLabel(sale: Sale, spacing: Dp) {
    // The prefix is always printed, followed by the notes exactly as stored.
    Text(
        text = "Примечания: ${sale.notes}",
        modifier = Modifier.padding(horizontal = spacing, vertical = spacing / 2),
        color = Color.Gray,
        fontSize = 12.sp
    )
}
