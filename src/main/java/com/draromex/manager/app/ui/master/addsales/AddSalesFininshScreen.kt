/*
 * Renders the final step of adding a sale and a read-only view of a sale. Both screens read
 * AddSaleFinishViewModel through two flows: uiState carries the header fields, the loading flag
 * and user messages, and uiStateLumbers carries the item list and total price. ViewContent lays
 * out the header rows, an EDS row, a totals row and a lazy list with one ProductItemCardView per
 * SaleLumber. Each card builds a superscripted size string, a per-cubic-metre count from
 * calculateCountPerCubicMeter, a per-item volume, and sort and breed titles that it looks up by id
 * in the view model. In the view screen, each snackbar message is shown and then reported back
 * through snackbarMessageShown.
 */
package com.draromex.manager.app.ui.master.addsales

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draromex.manager.app.R
import com.torbero.manager.app.data.entities.SaleLumber
import com.torbero.manager.app.util.BottomOneButtonsBar
import com.torbero.manager.app.util.BottomTwoButtonsBar
import com.torbero.manager.app.util.DecimalFormatter
import com.torbero.manager.app.util.IconAndMenuTopAppBar
import com.torbero.manager.app.util.LoadingContent
import com.torbero.manager.app.util.RequestTopAppBar
import java.time.LocalDate

// Final step of adding a sale: top bar with the user menu, "back"/"finish" buttons
// at the bottom, and the sale content in the body.
@Composable
fun AddSaleFinishScreen(
    onBack: () -> Unit,
    onNext: () -> Unit,
    modifier: Modifier = Modifier,
    openDrawer: () -> Unit,
    viewModel: AddSaleFinishViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }) {
    // The placeholder name is shown until userName first emits, and the elvis fallback below also
    // covers a null emission.
    val username by viewModel.userName.collectAsState(initial = "Не зарегистрирован")
    // Both flows are kept as State holders rather than unwrapped values, so the content composable
    // reads .value itself and recomposes whenever either flow emits.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val allLumbers = viewModel.uiStateLumbers.collectAsStateWithLifecycle()

    // The right-hand button only calls saveSale; onNext is not called here and is passed on to
    // AddSaleFinishScreenContent together with the state holders and the snackbar host.
    Scaffold(
        modifier = modifier
            .fillMaxSize(),
        topBar = {
            IconAndMenuTopAppBar(
                openDrawer,
                Modifier,
                onClick3 = { viewModel.editMode() },
                username = username ?: "Не зарегистрирован",
                onClick = { viewModel.logout() }
            )
        },
        bottomBar = {
            BottomTwoButtonsBar(
                leftButtonClick = onBack,
                rightButtonClick = {viewModel.saveSale() },
                leftText = "Назад",
                rightText = "Завершить"
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { paddingValues ->
        AddSaleFinishScreenContent(
            paddingValues,
            viewModel,
            uiState,
            onNext,
            allLumbers,
            snackbarHostState
        )
    }
}

/**
 * Read-only counterpart of the finish screen that uses the same view model. It has a single back
 * button, a date-only top bar and no save action, and it displays the lumbers through ViewContent.
 */
@Composable
fun AddSaleViewScreen(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    openDrawer: () -> Unit,
    model: AddSaleFinishViewModel = hiltViewModel(),
    state: SnackbarHostState = remember { SnackbarHostState() }
) {
    // The initial value is shown until the userName flow emits, and the same literal is the
    // fallback for a null emission further down.
    val userName = model.userName.collectAsState(initial = "\u041d\u0435 \u0437\u0430\u0440\u0435\u0433\u0438\u0441\u0442\u0440\u0438\u0440\u043e\u0432\u0430\u043d")

    val uiState = model.uiState.collectAsStateWithLifecycle()
    val uiStateLumbers = model.uiStateLumbers.collectAsStateWithLifecycle()


    // The sort menu holds exactly one entry, today's date, which is also the selected one, and
    // onUpdateSorting ignores changes. LocalDate.now() is evaluated again on every recomposition.
    Scaffold(modifier = modifier.fillMaxSize(), topBar = {
        RequestTopAppBar(
            openDrawer = openDrawer,
            modifier = Modifier,
            sortTypeList = listOf(LocalDate.now().toString()),
            onUpdateSorting = {},
            selectedSortType = LocalDate.now().toString(),
            username = userName.value ?: "\u041d\u0435 \u0437\u0430\u0440\u0435\u0433\u0438\u0441\u0442\u0440\u0438\u0440\u043e\u0432\u0430\u043d",
            logout = { model.logout() }
        )
    }, bottomBar = {
        BottomOneButtonsBar(
            onLeftBtnClick = onBack, leftBtnLabel = "Назад"
        )
    }, snackbarHost = { SnackbarHost(hostState = state) }) { paddingValues ->

            ViewContent(
                loading = (uiState.value.isLoading),
                items = uiStateLumbers.value.items,
                noSuchLumbers = R.string.no_such_lumbers,
                appIcon2 = R.drawable.app_icon_2,
                modifier = Modifier.padding(paddingValues),
                carNumber = uiState.value.carNumber,
                agentId = uiState.value.agentId,
                notes = uiState.value.notes,
                contentPrice = uiStateLumbers.value.contentPrice,
                date = uiState.value.date.toString(),
                contentVolume = uiState.value.contentVolume,
                existsESD = uiState.value.existsESD,
                model = model
            )

            // userMessage is a string resource id that is resolved here. Nothing is shown while it
            // is null.
            uiState.value.userMessage?.let { userMessage ->
                val snackbarMessageText = stringResource(userMessage)
                // The effect is keyed on the message and its text, so a new message restarts it,
                // while recompositions with the same message do not show it again.
                LaunchedEffect(state, model, userMessage, snackbarMessageText) {
                    // showSnackbar suspends until the snackbar is dismissed or times out, so
                    // snackbarMessageShown runs only after the user has had the chance to see it.
                    state.showSnackbar(
                        message = snackbarMessageText
                    )
                    // Once the message is displayed and dismissed, notify the ViewModel
                    model.snackbarMessageShown()
                }
            }


        }
    }

// Sale details: info boxes, EDS flag, volume and price rows, and the list of lumber items.
@Composable
private fun ViewContent(
    loading: Boolean,
    items : List<SaleLumber>,
    noSuchLumbers: Int,
    appIcon2: Int,
    modifier: Modifier = Modifier,
    carNumber : String,
    agentId : String,
    notes : String,
    contentPrice : Double,
    date : String,
    contentVolume: Double,
    existsESD : Boolean,
    model : AddSaleFinishViewModel
){

    // ViewContent lays out fixed-height rows first, and the LoadingContent at the end takes
    // weight(1f), so the item list gets whatever vertical space remains below them.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {


        DecimalFormatter()

        InfoBox("Дата",date)
        // The agent is stored as an id and turned into a display title through the view model. An
        // unknown id shows the literal fallback text instead of an empty row.
        InfoBox("Контрагент",model.getTitleByValueAgent(agentId)?: "Invalid id of agent")
        InfoBox("Номер",carNumber)
        InfoBox("Примечания",notes)



        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 1.dp)
                .background(
                    MaterialTheme.colorScheme.primaryContainer,
                    shape = RoundedCornerShape(8.dp)
                )

        ) {
            // The label has the same 128dp fixed width as InfoBox labels, so the EDS value lines
            // up with the values in the rows above it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically


            ){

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
                // The boolean is displayed as yes or no text, with no third state.
                Text(
                    modifier = Modifier,
                    text = if (existsESD) "Да" else "Нет",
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

                Text("Объём: ${"%.3f".format(contentVolume)} м³",
                    color = Color(0xFFCC9A73),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                // Цена

                Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // toInt truncates toward zero rather than rounding, so a total of 1234.99 is
                    // shown as 1234.
                    Text(
                        text = "Цена:${contentPrice.toInt()}",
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
        // The empty state applies only when the list is empty and nothing is loading, so an empty
        // list during loading does not flash the placeholder. The refresh callback does nothing.
        LoadingContent(
            loading = loading,
            empty = items.isEmpty() && !loading,
            emptyContent = {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon has no content description because the text below it carries the
                    // message.
                    Icon(
                        painter = painterResource(appIcon2),
                        contentDescription = null
                    )
                    Text(text = stringResource(noSuchLumbers))
                }
            },
            onRefresh = { },
            modifier = Modifier.weight(1f),
            content = {

                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 4.dp),
                    contentPadding = PaddingValues(bottom = 72.dp)
                ) {
                    // Each SaleLumber gives exactly one card, and an empty list is handled by
                    // emptyContent instead.
                    items(items) { item ->
                        ProductItemCardView(item, viewModel = model)
                    }
                }

            }
        )


    }
}

// Product item card, which shows a lumber sale's size, price and details.
@Composable
fun ProductItemCardView(
    lumber: SaleLumber,
    modifier: Modifier = Modifier,
    unit: String = "руб./м³",
    iconRes: Int = R.drawable.basket,
    viewModel: AddSaleFinishViewModel
) {
    // Each card shows one SaleLumber: a size string and the price on the first row, then four
    // chips for the count per cubic metre, the sort, the breed and the volume.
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
                    // For example, height 50, width 150, length 6.5 and number 10 give "50мм
                    // x150мм x6м x10шт", with each unit drawn as a smaller superscript. toInt
                    // truncates, so the length of 6.5 shows as 6.
                    val annotatedText = buildAnnotatedString {
                        val dimensions = listOf(
                            Pair(lumber.height.toInt().toString(), "мм"),
                            Pair(lumber.width.toInt().toString(), "мм"),
                            Pair(lumber.length.toInt().toString(), "м"),
                            Pair(lumber.number.toString(), "шт")
                        )

                        // The destructured unit shadows the function's unit parameter inside this
                        // loop, so every dimension uses its own unit and not the price unit.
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
                // The price per unit is truncated to a whole number before display, for example
                // 8999.9 becomes "8999", and it is labelled with the unit parameter.
                PriceBadge(lumber.pricePerUnit.toInt().toString(), unit, Modifier)
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // With width 150, height 50 and length 6, one piece is 0.045 m³, so the chip reads
                // 22 pieces per cubic metre (1 / 0.045 ≈ 22.2).
                InfoChip("В 1 м³:" + calculateCountPerCubicMeter(lumber) + "шт")

                // Sort and breed are stored as ids and resolved through the view model. A failed
                // lookup shows the literal fallback text, so the chip is never blank.
                val varietyTitle = viewModel.getTitleByValueVariety(lumber.varietyId)
                InfoChip(varietyTitle ?: "Invalid id of variety")

                val breedNameTitle = viewModel.getTitleByValueBreed(lumber.breedId)
                InfoChip(breedNameTitle ?: "Invalid breedId")


                // Width and height are in millimetres and length is in metres, so dividing by 1e6
                // gives cubic metres. For example, 150 × 50 × 6 × 10 / 1e6 = 0.45, which is shown
                // as "0.45м³" with two decimals, unlike the three decimals in the totals row.
                val volume = lumber.width * lumber.height * lumber.length * lumber.number / 1e6f
                InfoChip(String.format("%.2fм³", volume))
            }
        }
    }
}

// Pieces of lumber per cubic meter, rounded to the nearest whole number;
// width and height are divided by 1000 before multiplying by the length.
fun calculateCountPerCubicMeter(lumber: SaleLumber): Int {
    // The millimetre-to-metre conversion happens before multiplying, so the volume of a single
    // piece is already in cubic metres.
    val thicknessMeters = lumber.width / 1000f
    val heightMeters = lumber.height / 1000f
    val volume = thicknessMeters * heightMeters * lumber.length
    // The guard returns 0 for a zero, negative or NaN volume, which avoids 1 / 0 producing
    // Infinity, since Infinity would convert to Int.MAX_VALUE.
    return if (volume > 0) {
        val rawCount = 1 / volume
        // kotlin.math.round sends ties to the even integer, so a raw count of 22.5 becomes 22 and
        // 23.5 becomes 24.
        val rounded = kotlin.math.round(rawCount)
        rounded.toInt()
    } else 0
}

/**
 * Draws one label/value row. The default modifier supplies the full width, the 1dp vertical gap
 * and the rounded primaryContainer background, so a caller that passes its own modifier replaces
 * all three.
 */
@Composable
fun InfoBox(
    text: String,
    value: String,
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 0.dp, vertical = 1.dp)
        .background(
            color = MaterialTheme.colorScheme.primaryContainer,
            shape = RoundedCornerShape(8.dp)
        ),
    style: TextStyle = MaterialTheme.typography.titleMedium.copy(
        color = MaterialTheme.colorScheme.onPrimaryContainer,
        fontWeight = FontWeight.Normal
    ),
    height: Dp = 56.dp,
    padding: Dp = 8.dp
) {
    Box(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = padding, vertical = 0.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The label is fixed at 128dp wide, so values in stacked rows start at the same x
            // position regardless of label length.
            Text(
                text = text,
                modifier = Modifier.width(128.dp),
                textAlign = TextAlign.Start,
                style = style
            )
            // The value always uses bodyLarge and ignores the style parameter, which only affects
            // the label. Long values wrap to at most two lines.
            Text(
                text = value,
                modifier = Modifier,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyLarge,
                maxLines = 2
            )
        }
    }
}
