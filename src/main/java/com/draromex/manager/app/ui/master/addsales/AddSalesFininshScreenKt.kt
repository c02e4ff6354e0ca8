/*
 * Renders the last step of adding a warehouse sale with Jetpack Compose: header info rows, a paid
 * flag, the volume and price totals, then the sold lumber. AddWarehouseContent shows either the
 * empty state or a lazy list in which each SaleLumber becomes a ProductItemCardFinish. The cards
 * read variety, breed and agent titles from AddSaleFinishViewModel and send changes back to it.
 * Price edits go through updateLumberPrice, quantity edits through editSaleLumber, and removal
 * through the onItemClick callback. One DecimalFormatter from the parent is shared by every card's
 * price dialog.
 */
package com.draromex.manager.app.ui.master.addsales

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.draromex.manager.app.R
import com.torbero.manager.app.data.entities.SaleLumber
import com.torbero.manager.app.data.source.local.entities.OperationType
import com.torbero.manager.app.util.DecimalFormatter
import com.torbero.manager.app.util.ShipmentProgressIndicator
import com.torbero.manager.app.warehouse.SetPriceDialog

// Warehouse sale form: header rows with the date, agent, number and notes, then the totals,
// then the list of sold lumber items or an empty state.
@Composable
internal fun AddWarehouseContent(
    enabled: Boolean,
    list: List<SaleLumber>,
    emptyIcon: Int,
    emptyText: Int,
    modifier: Modifier = Modifier,
    comment: String,
    agentId: String,
    number: String,
    date: String,
    price: Double,
    volume: Double,
    onItemClick: (SaleLumber) -> Unit,
    model: AddSaleFinishViewModel,
    showActions: Boolean,
    isPaid: Boolean
) {
    // Not wrapped in remember, so a new formatter is built on each recomposition; the same
    // instance is then passed to every card in the list.
    val formatter = DecimalFormatter()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .padding(vertical = 4.dp)
            .padding(horizontal = 8.dp)
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            color = MaterialTheme.colorScheme.primaryContainer
        ) {}
        Spacer(modifier = Modifier.height(20.dp))
        ShipmentProgressIndicator(2)

        InfoBox("Дата", date)
        // When the model finds no title for agentId, the row shows a fixed fallback text rather
        // than an empty value.
        InfoBox(
            "Контрагент",
            model.getTitleByValueAgent(agentId) ?: "Invalid id of agent"
        )
        InfoBox("Номер", number)
        InfoBox("Примечания", comment)

        // Shared by the paid row and the totals row. Padding comes before background, so the
        // coloured area is inset by 1 dp at top and bottom, which leaves a thin gap between
        // stacked rows.
        val textModifierColored = Modifier
            .fillMaxWidth()
            .padding(vertical = 1.dp)
            .background(
                MaterialTheme.colorScheme.primaryContainer,
                RoundedCornerShape(8.dp)
            )

        // Used only for the label of the paid row below.
        val style = MaterialTheme.typography.titleMedium.copy(
            color = MaterialTheme.colorScheme.secondary,
            fontWeight = FontWeight.Normal,
        )

        Box(modifier = textModifierColored) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The fixed 128 dp width keeps the value text at the same horizontal position
                // whatever the label length.
                Text(
                    modifier = Modifier.width(128.dp),
                    text = "ЭСД",
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    textAlign = TextAlign.Start,
                    style = style,
                )

                // Maps the flag straight to a yes or no word, so false and true are the only two
                // displayed states.
                Text(
                    text = if (isPaid) "Да" else "Нет",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onPrimaryContainer
                )
            }
        }

        Box(modifier = textModifierColored) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, shape = RoundedCornerShape(8.dp))
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // Always shows three decimals, so 1.23456 becomes 1.235. String.format uses the
                // default locale, so the decimal separator may be a comma.
                Text(
                    text = "Объём: ${"%.3f".format(volume)} м³",
                    color = Color(0xFFCC9A73),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // toInt truncates toward zero, so 1234.99 shows as 1234 with no rounding.
                    // There is no space after the colon.
                    Text(
                        text = "Цена:${price.toInt()}",
                        color = Color(0xFFCC9A73),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = "руб.",
                        color = Color(0xFFCC9A73),
                        fontSize = 12.sp
                    )
                }
            }
        }

        // The empty state receives the same modifier the caller passed to AddWarehouseContent, so
        // that modifier is applied both to the column and to the empty content.
        if (list.isEmpty()) AddWarehouseEmptyContent(
            emptyIcon,
            emptyText,
            modifier
        ) else {
            // weight(1f) gives the list only the height left under the header rows, so long lists
            // scroll inside it. Items are addressed by index without keys, so per-card remembered
            // state, such as an open price dialog, stays with the position when the list changes.
            LazyColumn(modifier = Modifier
                .weight(1f)
                .padding(vertical = 2.dp)) {
                // One card per sold lumber: delete and price in normal mode, add and remove in edit
                // mode.
                items(list.size, itemContent = { index: Int ->
                    ProductItemCardFinish(
                        onItemClick,
                        list[index],
                        viewModel = model,
                        decimalFormatter = formatter,
                        editMode = showActions,
                        iconRes = R.drawable.trash,
                        editSaleLumber = model::editSaleLumber
                    )
                })
            }

        }

    }

}

/**
 * One card per sold lumber. It shows the dimensions, action buttons, price and info chips. In edit
 * mode the buttons call editSaleLumber with ADD or REMOVE. Otherwise the icon button calls
 * deleteLumber and tapping the price opens a dialog that writes through the view model. The card
 * holds no lumber data of its own, so every change must come back through a new SaleLumber from
 * the caller.
 */
@Composable
fun ProductItemCardFinish(
    deleteLumber: (SaleLumber) -> Unit,
    lumber: SaleLumber,
    modifier: Modifier = Modifier,
    unit: String = "руб./м³",
    viewModel: AddSaleFinishViewModel,
    decimalFormatter: DecimalFormatter,
    editMode: Boolean,
    iconRes: Int = R.drawable.basket,
    editSaleLumber: (SaleLumber, OperationType) -> Unit
) {
    // Held with remember, not rememberSaveable, so an open dialog closes after a configuration
    // change. Each card owns its own flag.
    var showPriceDialog by remember { mutableStateOf(false) }
    //    Диалог установки цены по клику
    if (showPriceDialog) {
        // The dialog starts from the current pricePerUnit. Confirm sends the new value with
        // lumber.id to the model and closes the dialog; dismiss closes it with no change.
        SetPriceDialog(
            lumber.pricePerUnit,
            onDismiss = {showPriceDialog = false},
            decimalFormatter = decimalFormatter,
            onConfirm = {
                viewModel.updateLumberPrice(lumber.id, it)
                showPriceDialog = false
            }
        )
    }
    Card(
        modifier = modifier.fillMaxWidth()
            .padding(vertical = 8.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant
        )
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // 1. Информация о доске с центрированным содержимым
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the dimensions box take whatever width the icons and price leave
                // in the row.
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
                    // Example: height 25, width 150, length 6, number 10 gives 25мм x150мм x6м
                    // x10шт, with each unit drawn as a small superscript. toInt drops any
                    // fractional part of a size.
                    val consumptionText = buildAnnotatedString {
                        val items = listOf(
                            "${lumber.height.toInt()}" to "мм",
                            "${lumber.width.toInt()}" to "мм",
                            "${lumber.length.toInt()}" to "м",
                            "${lumber.number}" to "шт"
                        )
                        items.forEachIndexed { index, (value, unit) ->
                            append(value)
                            withStyle(
                                SpanStyle(
                                    fontSize = 10.sp,
                                    baselineShift = BaselineShift.Superscript
                                ))
                            { append(unit) }
                            // The separator is added only between entries, so nothing trails after
                            // the piece count.
                            if (index < items.size - 1) append("x")
                        }
                    }
                    Text(
                        text = consumptionText,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = Color.Black,
                        modifier = Modifier
                            .padding(2.dp)
                            .align(Alignment.Center)
                    )
                }
                Spacer(modifier = Modifier.width(4.dp))
//            Иконки - Выбранная цена
                if (editMode) {
                    // The card never changes the count itself. Each button only reports the lumber
                    // and the operation to editSaleLumber, and the new quantity must come back
                    // through the list.
                    Row(
                        modifier = Modifier.padding(start = 4.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.Top
                    ) {
//                    Кнопка добавления item
                        IconButton(
                            onClick = {
                                editSaleLumber(lumber, OperationType.ADD)},
                            modifier = Modifier
                                .size(56.dp)
                                .background(
                                    MaterialTheme.colorScheme.primaryContainer,
                                    RoundedCornerShape(12.dp)
                                ),
                            colors = IconButtonDefaults.iconButtonColors(
                                contentColor = MaterialTheme.colorScheme.secondary
                            )
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.add_button),
                                contentDescription = "add item",
                                modifier = Modifier.fillMaxSize()
                            )
                        }
//                    Кнопка удаления item
                        IconButton(
                            onClick = {
                                editSaleLumber(lumber, OperationType.REMOVE)
                            },
                            modifier = Modifier
                                .size(56.dp)
                                .background(
                                    MaterialTheme.colorScheme.primaryContainer,
                                    RoundedCornerShape(12.dp)
                                ),
                            colors = IconButtonDefaults.iconButtonColors(
                                contentColor = MaterialTheme.colorScheme.secondary
                            )
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.subtract_button),
                                contentDescription = "add item",
                                modifier = Modifier.fillMaxSize()
                            )

                        }
                    }
                } else {
                    // In AddWarehouseContent this callback is onItemClick and the icon is the
                    // trash drawable, so here the button acts as removal.
                    IconButton(
                        modifier = Modifier
                            .background(
                            Color.White,
                            RoundedCornerShape(8.dp)
                            ),
                        onClick = { deleteLumber(lumber) }
                    ) {
                        Icon(
                            painter = painterResource(iconRes),
                            contentDescription = null
                        )
                    }
                    Spacer(modifier = Modifier.width(4.dp))
                    // Only the price area is clickable. It sets the flag that shows SetPriceDialog
                    // above.
                    Box(
                        modifier = Modifier
                            .clickable{
                                showPriceDialog = true
                            }
                    ) {
                        lumber.pricePerUnit
                        // The price is truncated to a whole number for display, so 950.7 shows as
                        // 950.
                        PriceBadge(
                            price = "${lumber.pricePerUnit.toInt()}",
                            unit = unit,
                            modifier = Modifier)
                    }
                }
            }

//            Чипы для информации
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
            ) {
                InfoChip(
                    text = "В 1 м³:" +
                            "${calculateCountPerCubicMeter(lumber)}шт"
                )

                // Falls back to fixed text when the model has no title for varietyId.
                InfoChip(
                    text = viewModel.getTitleByValueVariety(lumber.varietyId) ?: "Invalid id of variety"
                )
                // Same fallback rule for breedId, with its own text.
                InfoChip(
                    text = viewModel.getTitleByValueBreed(lumber.breedId) ?: "Invalid breedId"
                )
                // Width and height are labelled in mm and length in m. Dividing by 1_000_000 turns
                // mm² into m² and gives cubic metres. Example: 150*25*6*10 = 225000, divided by
                // 1_000_000 = 0.225, and %.1f shows it as 0.2м³.
                InfoChip(
                    text = "%.1fм³".format((lumber.width * lumber.height * lumber.length * lumber.number) / 1_000_000)
                )
            }
        }
    }
}
