package com.draromex.manager.app.ui.master.addsales

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torbero.manager.app.data.entities.SaleLumber
import com.torbero.manager.app.util.DecimalFormatter
import com.torbero.manager.app.util.LoadingContent

// Sale details: info boxes, EDS flag, volume and price rows, and the list of lumber items.
@Composable
private fun ViewContent(
    isLoading: Boolean,
    lumber : List<SaleLumber>,
    emptyIconRes: Int,
    emptyTextRes: Int,
    modifier: Modifier = Modifier,
    comment : String,
    idAgent : String,
    numberSales : String,
    date : String,
    price : Double,
    volume: Double,
    onClickable : (SaleLumber)-> Unit,
    viewModel : AddSaleFinishViewModel,
    isEacd : Boolean
){

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {


        DecimalFormatter()

        InfoBox_AGcomas("Дата",date)
        // An agent id that the view model cannot resolve still renders the box, with this fallback
        // text instead of a title.
        InfoBox_AGcomas("Контрагент",viewModel.getTitleByValueAgent(idAgent)?: "Invalid id of agent")
        InfoBox_AGcomas("Номер",numberSales)
        InfoBox_AGcomas("Примечания",comment)



        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 1.dp)
                .background(
                    MaterialTheme.colorScheme.primaryContainer,
                    shape = RoundedCornerShape(8.dp)
                )

        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically


            ){

                // The fixed 128.dp label width keeps the value column in line from row to row.
                Text(
                    text = "ЭСД",
                    modifier =  Modifier.width(128.dp),
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = MaterialTheme.colorScheme.secondary,
                        fontWeight = FontWeight.Normal
                    )
                )
                // The flag is shown only as "Да" or "Нет"; there is no third state.
                Text(
                    modifier = Modifier,
                    text = if (isEacd) "Да" else "Нет",
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }

        }


        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 1.dp)
                .background(
                    MaterialTheme.colorScheme.primaryContainer,
                    shape = RoundedCornerShape(8.dp)
                )
            ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(8.dp))
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Bottom,
            ) {
                // Объём

                Text("Объём: ${"%.3f".format(volume)} м³",
                    color = Color(0xFFCC9A73),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                // Цена

                Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // toInt() truncates toward zero, so a total of 1234.99 is shown as
                    // "Цена:1234".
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
        // The weight of 1f gives the list only the height left below the info boxes and totals
        // row, so those stay fixed while the list scrolls.
        LoadingContent(
            isLoading = isLoading,
            isEmpty = lumber.isEmpty() && !isLoading,
            emptyContent = {
                Column(
                    modifier = modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(emptyIconRes),
                        contentDescription = null
                    )
                    Text(text = stringResource(emptyTextRes))
                }
            },
            onRetry = { },
            modifier = Modifier.weight(1f),
            content = {

                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 4.dp),
                    contentPadding = PaddingValues(bottom = 72.dp)
                ) {
                    // Each SaleLumber gives exactly one row, and an empty list is handled by
                    // emptyContent instead.
                    items(lumber) { item ->

                        val rowBg = if ( item.isPackage) DarianGreen else MaterialTheme.colorScheme.background

                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(rowBg),
                            verticalAlignment = Alignment.CenterVertically
                        ) {



                                Column(
                                    modifier = Modifier

                                        .weight(1f)
                                        .padding(horizontal = 8.dp, vertical = 8.dp),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // A product id with no known code still gets a row, with this
                                    // fallback text in place of the code.
                                    Text(
                                        text = viewModel.getCodeByIndex(item.id) ?: "Invalid id of product",
                                        color = DarianBlue,
                                        fontWeight = FontWeight.SemiBold,
                                        fontSize = 16.sp,
                                        modifier = Modifier.padding(0.dp, 2.dp, 0.dp, 0.dp)
                                    )
                                    Row{
                                        // Dimensions are printed in width x length x thickness
                                        // order, as raw field values with no unit.
                                        Text(
                                            text = "${item.width}x${item.length}x${item.thickness}",
                                            color = Color.Gray,
                                            fontSize = 12.sp,
                                        )
                                        // The title is trimmed so that padding around it does not
                                        // widen the gap after the dimensions.
                                        Text(
                                            modifier = Modifier.padding(start = 8.dp),
                                            text = fractionToTitle(item.fraction).trim(),
                                            color = Color.Gray,
                                            fontSize = 12.sp,
                                        )
                                    }
                                }


                            // Цена или "шт"

                                Box(
                                    modifier = Modifier.weight(0.4f),
                                    contentAlignment = Alignment.CenterEnd
                                ) {
                                    // Package rows show a piece count instead of a price, and are
                                    // also tinted differently by the row background above.
                                    if  (item.isPackage) {
                                        // The fractional part of packAmount is dropped, so 12.9 is
                                        // shown as "12 шт".
                                        Text(
                                            text = "${item.packAmount.toInt()} шт",
                                            color = Color(0xFF41638b),
                                            fontWeight = FontWeight.SemiBold ,
                                            fontSize = 18.sp,
                                            textAlign = TextAlign.Right,
                                            modifier = Modifier.wrapContentWidth(align = Alignment.End)
                                        )
                                    } else {
                                        // priceM3 is truncated the same way, so 850.7 reads "850
                                        // руб".
                                        Text(
                                            text = "${item.priceM3.toInt()} руб",
                                            color = DarianBlue,
                                            fontWeight = FontWeight.Bold,
                                            fontSize = 18.sp,
                                            textAlign = TextAlign.Right,
                                            modifier = Modifier.wrapContentWidth(align = Alignment.End)
                                        )
                                    }
                                }

                            // Объем м³
                            Column(
                                modifier = Modifier
                                    .weight(0.4f)
                                    .wrapContentWidth(align = Alignment.End)
                                    .fillMaxHeight()
                                    .padding(horizontal = 4.dp, vertical = 8.dp),
                            ) {
                                Text(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentWidth(align = Alignment.End),
                                    text = "%.3f м³".format(item.volM3),
                                    color = Color(0xFF52babd),
                                    fontWeight = FontWeight.SemiBold,
                                    fontSize = 16.sp,
                                    textAlign = TextAlign.Right
                                )
                            }

                        }
                    }
                }

            }
        )


    }
}


// ---------------------------
// Screen
// ---------------------------

@Composable
fun AddSalesFinishScreen(
    viewModel: AddSaleFinishViewModel,
    snackBarHostState : SnackbarHostState
    ){

    // Each new uiState emission recomposes the whole screen, and the fields below are read from
    // that one snapshot.
    val uiState by viewModel.uiState.collectAsState()
    val isLoading = uiState.isLoading
    val volume = uiState.totalVolume
    val price = uiState.price
    val numberSales = uiState.numberSale
    val comment = uiState.comment
    val lumber = uiState.items
    val idAgent = uiState.idAgent
    val date = uiState.date
    val isEacd = uiState.isEacd


    // The empty state uses framework icon and string resources, so nothing app-specific is needed
    // for it.
    ViewContent(
        isLoading = isLoading,
        lumber = lumber,
        emptyIconRes = android.R.drawable.ic_menu_info_details,
        emptyTextRes = android.R.string.untitled,
        modifier = Modifier,
        comment = comment,
        idAgent = idAgent,
        numberSales = numberSales,
        date = date,
        price = price,
        volume = volume,
        onClickable = {
            viewModel.showDialog(it)
        },
        viewModel =viewModel,
        isEacd =isEacd
    )


    // The dialog needs both the flag and a selected item; the non-null check here is what makes
    // the !! below hold.
    if (uiState.showEditDialog == true &&  uiState.selectedItem != null) {

        // Save, delete and dismiss all go back through the view model, which is expected to update
        // uiState and so hide the dialog on recomposition.
        ItemUpdateDialog(
            item =  uiState.selectedItem!!,
            viewModel = viewModel,
            onSave = { viewModel.saveItem(it) },
            onDelete = { viewModel.deleteItem(it) },
            onDismissRequest = { viewModel.hideDialog() },
            isLoading = isLoading
        )
    }

    }
