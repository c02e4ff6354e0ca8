/*
 * Shows the running totals and inputs of the log entry list in three stacked rows, all driven by
 * parameters. It keeps no state, formats the volume and count for display, and hands length edits
 * and the clear request back to the caller.
 */
package com.draromex.manager.app.ui.master.addeditreceipts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torbero.manager.app.util.DecimalFormatter
import com.torbero.manager.app.util.DecimalInputField

/**
 * The totals of the list (volume in m³ and number of logs), the chosen variety, the length field and
 * the button that asks to clear the list.
 */
@Composable
fun TimberInformationScreen(
    numberAllOfDay: Int,
    volumeAllOfDay: Double,
    selectedReceiptName: String,
    selectedLength: String,
    onLengthChange: (String) -> Unit,
    onClearReceipt: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = buildAnnotatedString {
                    // Rounds to three decimals in the default locale and then adds the unit, so
                    // 0.4567 gives "0.457 м" with the device's separator.
                    append("${"%.3f".format(volumeAllOfDay)} м")
                    // The 3 goes into a smaller superscript span, so the unit reads as cubic
                    // metres.
                    withStyle(
                        SpanStyle(fontSize = 12.sp, baselineShift = BaselineShift.Superscript)
                    ) {
                        append("3")
                    }
                },
                style = MaterialTheme.typography.headlineSmall
            )
            // The count is followed by the literal ", шт", so 12 prints as "12, шт".
            Text(text = "$numberAllOfDay, шт", style = MaterialTheme.typography.headlineSmall)
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The name and the length field each take half of the row after the 8 dp gap, and a
            // long name wraps rather than being cut.
            Text(
                text = selectedReceiptName,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium
            )
            // The field shows selectedLength and passes each edit to onLengthChange.
            DecimalInputField(
                modifier = Modifier.weight(1f),
                decimalFormatter = DecimalFormatter(),
                text = selectedLength,
                onValueChanged = onLengthChange,
                label = "Длина, м"
            )
        }
        // The click only calls onClearReceipt; nothing is cleared here.
        OutlinedButton(onClick = onClearReceipt, modifier = Modifier.fillMaxWidth()) {
            Text("Очистить")
        }
    }
}
