package com.draromex.manager.app.ui.master.addsales

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torbero.manager.app.data.entities.SaleLumber
import com.draromex.manager.app.R

// Product item card, which shows a lumber sale's size, price and details.
@Composable
fun ProductItemCardView(
    lumber: SaleLumber,
    modifier: Modifier = Modifier,
    unit: String = "руб./м³",
    iconRes: Int = R.drawable.basket,
    viewModel: AddSaleFinishViewModel
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.secondaryContainer
        )
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the dimensions take all the width left over after the spacer and
                // the price badge.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .background(
                            MaterialTheme.colorScheme.primaryContainer,
                            RoundedCornerShape(8.dp)
                        )
                        .padding(4.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    val annotatedText = buildAnnotatedString {
                        // toInt() drops any fraction instead of rounding, so 50.7 mm shows as 50.
                        // The order here sets the order of the label: height, width, length, then
                        // piece count.
                        val dimensions = listOf(
                            Pair(lumber.height.toInt().toString(), "мм"),
                            Pair(lumber.width.toInt().toString(), "мм"),
                            Pair(lumber.length.toInt().toString(), "м"),
                            Pair(lumber.number.toString(), "шт")
                        )

                        // Inside this loop, unit is the dimension's own unit and hides the price
                        // unit parameter of the function.
                        dimensions.forEachIndexed { index, (number, unit) ->
                            // Число обычным шрифтом
                            append(number)

                            withStyle(
                                style = SpanStyle(
                                    fontSize = 10.sp,
                                    baselineShift = BaselineShift.Superscript
                                )
                            ) {
                                append(unit)
                            }

                            // Добавляем разделитель между элементами
                            if (index < dimensions.size - 1) {
                                // The separator goes only between items, so the label reads
                                // 150ᵐᵐx50ᵐᵐx6ᵐx10ˢʰᵗ with no trailing x.
                                append("x")
                            }
                        }
                    }
                    Text(
                        text = annotatedText,
                        modifier = Modifier
                            .padding(2.dp)
                            .align(Alignment.Center),
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
                Spacer(modifier = Modifier.width(4.dp))
                // The price is cut to a whole number, not rounded.
                PriceBadge(lumber.pricePerUnit.toInt().toString(), unit, Modifier)
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                InfoChip("В 1 м³:" + calculateCountPerCubicMeter(lumber) + "шт")

                // A null title shows the fallback text in the chip rather than leaving it empty.
                val varietyTitle = viewModel.getTitleByValueVariety(lumber.varietyId)
                InfoChip(varietyTitle ?: "Invalid id of variety")

                val breedNameTitle = viewModel.getTitleByValueBreed(lumber.breedId)
                InfoChip(breedNameTitle ?: "Invalid breedId")


                // Height and width are in mm and length in m, so dividing by 1e6 gives m³; for
                // example 150 × 50 × 6 × 10 pcs / 1e6 = 0.45 m³.
                val volume = lumber.width * lumber.height * lumber.length * lumber.number / 1e6f
                // String.format uses the default locale, so the decimal separator may be a comma.
                InfoChip(String.format("%.2fм³", volume))
            }
        }
    }
}
