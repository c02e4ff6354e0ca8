/*
 * Renders a sale's content volume through MeasurementPair, with padding derived from the given
 * inner padding.
 */
package com.draromex.manager.app.ui.master.sales

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.torbero.manager.app.data.entities.Sale

internal class SaleItemMeasurementContent(private val sale: Sale, private val innerPadding: Dp) {
    @Composable
    fun Content() {
        val volume = sale.contentVolume
        val start = innerPadding;
        // Used as the vertical padding despite its name. It is half of innerPadding, so 16 dp
        // yields 16 dp on the sides and 8 dp on top and bottom.
        val horizontal = innerPadding / 2f;
        val modifier = Modifier.Companion.padding(horizontal = start, vertical = horizontal);
        MeasurementPair(volume, modifier)
    }
}
