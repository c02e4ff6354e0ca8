package com.draromex.manager.app.ui.master.addsales

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.torbero.manager.app.data.entities.SaleLumber
import com.torbero.manager.app.util.DecimalFormatter
import com.torbero.manager.app.util.ShipmentProgressIndicator

// Warehouse sale form: header rows with the date, agent, number and notes, then the totals,
// then the list of sold lumber items or an empty state.
@Composable
private fun AddWarehouseContent(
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
    // One formatter serves every item's volume in the list.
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
        // A null agent lookup shows an error text instead of leaving the row blank.
        InfoBox(
            "Контрагент",
            model.getTitleByValueAgent(agentId) ?: "Invalid id of agent"
        )
        InfoBox("Номер", number)
        InfoBox("Примечания", comment)

        // Shared by the paid row and the totals row so both get the same rounded background and
        // spacing.
        val textModifierColored = Modifier
            .fillMaxWidth()
            .padding(vertical = 1.dp)
            .background(
                MaterialTheme.colorScheme.primaryContainer,
                RoundedCornerShape(8.dp)
            )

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
                // The fixed 128dp label width keeps the value starting at the same offset whatever
                // the label length.
                Text(
                    modifier = Modifier.width(128.dp),
                    text = "ЭСД",
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    textAlign = TextAlign.Start,
                    style = style,
                )

                // Shows isPaid as "Да" for true and "Нет" for false.
                Text(
                    text = if (isPaid) "Да" else "Нет",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onPrimaryContainer
                )
            }
        }

        // This white rounded row is drawn over the primaryContainer background of
        // textModifierColored.
        Box(modifier = textModifierColored) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, shape = RoundedCornerShape(8.dp))
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // Uses the default locale with three decimals, so 1.23456 is shown as "1.235" or
                // "1,235" depending on the device locale.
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
                    // toInt() drops the fraction without rounding, so 1250.75 is shown as
                    // "Цена:1250".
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

        // An empty list shows the empty state in place of the LazyColumn. It gets the caller's
        // modifier, not a weighted one.
        if (list.isEmpty()) AddWarehouseEmptyContent(
            emptyIcon,
            emptyText,
            modifier
        ) else {
            // weight(1f) gives the list the Column's leftover height, so the header and totals
            // stay fixed and only the items scroll. Without it the LazyColumn is measured with
            // unbounded height inside the Column.
            LazyColumn(modifier = Modifier
                .weight(1f)
                .padding(vertical = 2.dp)) {
                // Items are keyed by position, so each item's delete-dialog flag is saved per
                // index. The package title takes two lookups: package id to a value, then that
                // value to a title. Either null falls back to an error text instead of failing.
                items(list.size, itemContent = { index: Int ->
                    val item = list[index]
                    val package_ = model.getTitlePackageByValue(item.packageLumberId) ?: "Invalid id of the package"
                    val title = model.getTitleByValuePackage(package_) ?: "Invalid id of the package"
                    val thicknessTitle =
                        model.getTitleByValueThickness(item.thicknessPackageLumberId)
                    val volume = formatter.formatVolume(item.volume.toDouble()) + " м³"
                    var isDeleteDialogVisible by rememberSaveable { mutableStateOf(false) }

                    if (isDeleteDialogVisible)
                        SwipeToDeleteDialog(onConfirm = {
                                                        model.onDeleteBoard(item)
                            isDeleteDialogVisible = false
                        }, onDismiss = {
                                       isDeleteDialogVisible = false
                        })

                    SwipeToDeleteContainerBlock(
                        onDelete = {
                                   if (index in list.indices) isDeleteDialogVisible = true
                        },
                        enabled = showActions,
                        item = item,
                        model = model,
                        toEdit = { it ->
                                 if (index in list.indices) onItemClick(item)
                        }
                    ) {
                        // The item's position in the list is passed as index.
                        LumberItem(
                            muteColor = MaterialTheme.colorScheme.tertiary,
                            accentColor = MaterialTheme.colorScheme.primary,
                            type = title,
                            thickness = thicknessTitle,
                            volume = volume,
                            index = index
                        )
                    }
                })
            }

        }

    }

}
