/*
 * Draws a confirmation panel for deleting one sale: an elevated rounded surface with a centred
 * title above a centred row of two buttons. The caller owns showConfirmDialog and passes it in.
 * Both buttons set it to false, so what happens when the flag drops is left to whoever reads it.
 * Only the filled button reaches the view model: it calls deleteSale with the sale given at
 * construction, then clears the flag.
 */
package com.draromex.manager.app.ui.master.sales

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torbero.manager.app.data.entities.Sale

/**
 * The sale is fixed per instance, so a panel built for one sale can only delete that sale. The
 * flag must be the same MutableState the caller reads, or clearing it here has no visible effect.
 */
internal class SaleItemSurface(private val viewModel: SaleViewModel, private val sale: Sale, private val showConfirmDialog: MutableState<Boolean>) {
    @Composable
    fun Content() {
        val shape = MaterialTheme.shapes.medium
        // The surface uses the theme's medium shape with tonal and shadow elevation both at 8 dp.
        // Inside, 16 dp padding frames a column whose title spans the full width. Two consecutive
        // spacers then leave 16 + 24 = 40 dp before the button row, where a 16 dp gap separates
        // the cancel button from the delete button.
        Surface(shape = shape,
            tonalElevation = 8.dp,
            shadowElevation = 8.dp,
            content = {
                val modifier = Modifier.Companion.padding(16.dp);
                val arrangement = Arrangement.Top
                val alignment = Alignment.Start
                Column(modifier, arrangement, alignment, content = {
                    val text = "Подтверждение удаления";
                    val modifier = Modifier.Companion.fillMaxWidth();
                    val textAlign = TextAlign.Center
                    val style = MaterialTheme.typography.titleLarge;
                    Text(text = text, modifier = modifier, textAlign = textAlign, style = style)
                    Spacer(Modifier.Companion.height(16.dp));
                    Spacer(Modifier.Companion.height(24.dp));
                    val modifier1 = Modifier.Companion.fillMaxWidth();
                    val arrangement1 = Arrangement.Center
                    val alignment1 = Alignment.Top
                    Row(modifier1, arrangement1, alignment1, content = {
                        OutlinedButton(onClick = {
                            showConfirmDialog.value = false
                        }, content = {

                            val text1 = "Отменить";
                            Text(text = text1)
                        })
                        Spacer(Modifier.Companion.width(16.dp))
                        Button(onClick = {
                            viewModel.deleteSale(sale)
                            showConfirmDialog.value = false
                        }, content = {

                            val text2 = "Удалить";
                            Text(text = text2)
                        })
                    })
                })
            })
    }
}
