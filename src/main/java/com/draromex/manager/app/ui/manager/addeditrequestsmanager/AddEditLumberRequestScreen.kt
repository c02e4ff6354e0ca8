package com.draromex.manager.app.ui.manager.addeditrequestsmanager

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torbero.manager.app.util.AddEditLumberTopAppBar
import com.torbero.manager.app.util.BottomTwoButtonsBar
import com.torbero.manager.app.util.DecimalFormatter
import com.torbero.manager.app.util.DecimalInputFieldBest
import com.torbero.manager.app.util.DropDownMenuButton
import com.torbero.manager.app.util.IntFormatter
import com.torbero.manager.app.util.IntInputFieldBest
import com.draromex.manager.app.R
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlin.text.toFloatOrNull
import kotlin.text.toIntOrNull

@Composable
fun AddEditLumberRequestScreen(
    topBarTitle: Int,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    model: AddEditLumberRequestManagerViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // Disabled, so this never intercepts the system back press. Only the top bar and the left
    // button call onBack.
    BackHandler(
        enabled = false,
        onBack = { onBack() }
    )

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar =
            {
                AddEditLumberTopAppBar(
                    topBarTitle = topBarTitle,
                    onBack = { onBack() }
                )
            },
        bottomBar =
            {
                BottomTwoButtonsBar(
                    leftButtonClick = { onBack() },
                    rightButtonClick = {
                        model.saveLumber()
                    },
                    leftText = "Удалить ",
                    rightText = "Далее "
                )
            },
        snackbarHost =
            { SnackbarHost(hostState = snackbarHostState) }
    ) { paddingValues ->
        val uiState by model.uiState.collectAsStateWithLifecycle()
        val isLoading = uiState.isLoading
        // The refresh indicator follows uiState.isLoading, not the gesture itself.
        val swipeRefreshState = rememberSwipeRefreshState(isLoading)

        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = {
                model.refreshVarietiesBreeds()
            },
            modifier = Modifier.fillMaxSize()
        ) {
            // All numeric values are passed down as strings for the text fields. Count is always
            // non-empty because it comes from toString().
            AddEditLumberContentManager(
                loading = isLoading,
                varietyValue = uiState.varietyId,
                breedValue = uiState.breedId,
                heightValue = finalFormattedString(uiState.height),
                widthValue = finalFormattedString(uiState.width),
                lengthValue = finalFormattedString(uiState.length),
                countValue = uiState.number,
                onVarietyChanged = {
                    model.updateVariety(it)
                },
                onBreedChanged = {
                    model.updateBreed(it)
                                    },
                onHeightChanged = {
                    model.updateHeight(it)
                                  },
                onWidthChanged = {
                    model.updateWidth(it)
                                 },
                onLengthChanged = {
                    model.updateLength(it)
                                  },
                onCountChanged = {
                    model.updateNumber(it)
                                 },
                modifier = Modifier.padding(paddingValues),
                model = model
            )
        }
        // Keyed on isLumberSaved, so this only reruns when that flag changes. Comparing with ==
        // true makes a false or unset flag do nothing. The screen is closed here after a save, not
        // from the button handler.
        LaunchedEffect(key1 = uiState.isLumberSaved) {
            if (uiState.isLumberSaved == true) {
                onBack()
            }
        }
        //we watch for changes in userMessage and show snackbar accordingly
        uiState.userMessage?.let { userMessage ->
            val snackbarText = stringResource(userMessage)
            // Keyed on the message and its resolved text, so a new message shows a new snackbar.
            // The same message left in state does not re-show on recomposition.
            LaunchedEffect(snackbarHostState, model, userMessage, snackbarText) {
                snackbarHostState.showSnackbar(
                    message = snackbarText,
                )
            }
        }

    }
}


/**
 * Renders the request form. Selections and typed values are sent up through the callbacks, and the
 * model is used only to map between dropdown titles and ids.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AddEditLumberContentManager(
    loading: Boolean,
    varietyValue: String,
    breedValue: String,
    heightValue: String,
    widthValue: String,
    lengthValue: String,
    countValue: String,
    onVarietyChanged: (String) -> Unit,
    onBreedChanged: (String) -> Unit,
    onHeightChanged: (String) -> Unit,
    onWidthChanged: (String) -> Unit,
    onLengthChanged: (String) -> Unit,
    onCountChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    formatter: DecimalFormatter = DecimalFormatter(),
    model: AddEditLumberRequestManagerViewModel,
    formatter1: IntFormatter = IntFormatter()
) {

    val refreshing = remember { mutableStateOf(false) }
    // Read as state, so the titles follow the tree types and sorts that arrive after the screen opens.
    val varietyPairs = model.varietyPairs.collectAsState().value
    val breedPairs = model.breedPairs.collectAsState().value
    val varietyTitles = model.getVarietyTitles()
    val breedTitles = model.getBreedTitles()
    val pullToRefreshState = rememberPullToRefreshState()


    // While loading, the form is replaced by an empty box. Its refreshing flag stays false and its
    // onRefresh does nothing, so refreshing only happens through the outer SwipeRefresh.
    if (loading) {
        PullToRefreshBox(
            isRefreshing = refreshing.value,
            onRefresh = {},
            state = pullToRefreshState
        ) { }
    } else {
        Column(
            modifier =
            modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.horizontal_margin))
                .verticalScroll(rememberScrollState())
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            val textFieldColors = OutlinedTextFieldDefaults.colors(
                cursorColor = Color.Black,
                focusedBorderColor = Color.Black,
                unfocusedBorderColor = Color.Gray
            )
            val focusManager = LocalFocusManager.current
            // The refs are destructured in order, so the names are only labels. The IME "Next"
            // chain runs height → width → count → length.
            val (heightFR, widthFR, countFR, lengthFR) = remember { FocusRequester.createRefs() }
            val keyboardOptionsDecimal = KeyboardOptions(
                autoCorrectEnabled = true,
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Next
            )
            // Length is the last field in the chain, so it gets Done. Done clears focus and hides
            // the keyboard.
            val keyboardOptionsDecimalDone = KeyboardOptions(
                autoCorrectEnabled = true,
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Done
            )
            // Count uses a plain number keyboard because it is formatted as an integer.
            val keyboardOptionsInt = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            )

            // The model maps titles to ids in both directions. An unknown title sends an empty id,
            // and an unknown id shows a fallback text as the button title.
            DropDownMenuButton(
                modifier = Modifier.padding(4.dp),
                items = varietyTitles,
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
                onItemSelected = { onVarietyChanged(model.getValueByTitleVariety(it)?: "") },
                selectedItem = model.getTitleByValueVariety(varietyValue)?: "Invalid id of variety"
            )
            DropDownMenuButton(
                modifier = Modifier.padding(4.dp),
                items = breedTitles,
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
                onItemSelected = { onBreedChanged(model.getValueByTitleBreed(it)?: "") },
                selectedItem = model.getTitleByValueBreed(breedValue)?:"Invalid id of breed"
            )
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Shows the total volume in cubic metres. Length is entered in metres while height
                // and width are in millimetres, so dividing by 1_000_000 converts mm² to m². For
                // example, 6 m × 50 mm × 150 mm × 10 pcs / 1_000_000 = 0.450. A value that doesn't
                // parse counts as 0, so the result reads 0.000 rather than "нет данных".
                OutlinedTextField(
                    value =
                        if (
                            heightValue.isEmpty() ||
                            widthValue.isEmpty() ||
                            lengthValue.isEmpty() ||
                            countValue.isEmpty()
                        ) "нет данных"
                        else
                            "%.3f".format(
                                (lengthValue.toFloatOrNull() ?: 0f) *
                                (heightValue.toFloatOrNull() ?: 0f) *
                                (widthValue.toFloatOrNull() ?: 0f) *
                                (countValue.toIntOrNull() ?: 0) / 1_000_000

                            ),
                        onValueChange = {},
                        modifier = Modifier
                            .weight(1f),
                        singleLine = true,
                        readOnly = true,
                        label = { }
                    )
                Spacer(modifier = Modifier.width(4.dp))
                // Shows how many pieces fit in one cubic metre, rounded to a whole number. For
                // example, 1_000_000 / (6 × 50 × 150) = 22.2, shown as "22". Count is not part of
                // this formula, so an empty count does not hide it. The zero checks keep an
                // explicit 0 out of the divisor.
                OutlinedTextField(
                    value = if (
                        heightValue.isEmpty() ||
                        widthValue.isEmpty() ||
                        lengthValue.isEmpty() ||
                        lengthValue.toFloatOrNull() == 0f ||
                        widthValue.toFloatOrNull() == 0f ||
                        heightValue.toFloatOrNull() == 0f
                    ) "нет данных"
                    else
                        "%.0f".format(
                                1_000_000f /
                                ((lengthValue.toFloatOrNull() ?: 0f) *
                                (heightValue.toFloatOrNull() ?: 0f) *
                                (widthValue.toFloatOrNull() ?: 0f))
                        ),
                    onValueChange = {},
                    modifier = Modifier
                        .weight(1f),
                    singleLine = true,
                    readOnly = true,
                    label = { }
                )
            }
            DecimalInputFieldBest(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(heightFR),
                text = heightValue,
                onValueChanged = { onHeightChanged(it) },
                label = "Высота,мм",
                decimalFormatter = formatter,
                options = keyboardOptionsDecimal,
                actions = KeyboardActions(onNext = { widthFR.requestFocus() })
            )
            DecimalInputFieldBest(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(widthFR),
                text = widthValue,
                onValueChanged = { onWidthChanged(it) },
                label = "Ширина,мм",
                decimalFormatter = formatter,
                options = keyboardOptionsDecimal,
                actions = KeyboardActions(onNext = { countFR.requestFocus() })
            )
            IntInputFieldBest(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(countFR),
                text = countValue,
                onValueChanged = { onCountChanged(it) },
                label = "Количество,шт",
                decimalFormatter = formatter1,
                options = keyboardOptionsInt,
                actions = KeyboardActions(onNext = { lengthFR.requestFocus() })

            )
            DecimalInputFieldBest(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(lengthFR),
                text = lengthValue,
                onValueChanged = { onLengthChanged(it) },
                label = "Длина,м",
                decimalFormatter = formatter,
                options = keyboardOptionsDecimalDone,
                actions = KeyboardActions(onDone = { focusManager.clearFocus() })
            )
        }
    }
}

/**
 * A read-only text field with a dropdown attached. Choosing an item reports its string, and the
 * caller must pass it back as value for the field to show it.
 */
@Composable
fun DropDownCustomManager(
    onValueChangedCustom: (String) -> Unit,
    listOfValues: List<String>,
    value: String,
    label: String
) {

    // Only the trailing icon toggles the menu. Tapping the field itself does not open it.
    var expanded by remember { mutableStateOf(false) }
    //Changing icons by tapping
    val icon = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown
    //Width of text field should be the same as width of dropdown menu
    var size by remember { mutableStateOf(Size.Zero) }
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // onValueChange ignores typing. The value changes only through onValueChangedCustom and
        // the caller.
        OutlinedTextField(
            value = value,
            onValueChange = { },
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    size = coordinates.size.toSize()
                },
            label = { Text(label) },
            trailingIcon = {
                Icon(
                    icon,
                    "contentDescription",
                    Modifier.clickable { expanded = !expanded }
                )
            }
        )
        // The measured size is in pixels, so it is converted with the current density before
        // setting the menu width.
        val localDensity = LocalDensity.current
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier
                .width(with(localDensity) { size.width.toDp() })
        ) {
            // Each item reports its own string and closes the menu. An empty list opens an empty
            // menu.
            for (valueFirst in listOfValues) {
                DropdownMenuItem(
                    text = { Text(text = valueFirst) },
                    onClick = {
                        onValueChangedCustom(valueFirst)
                        expanded = false
                    }
                )
            }
        }
    }
}

/**
 * A whole number loaded from a Float reads "150.0"; the field shows it as "150". Any other text is
 * shown as it is.
 */
fun finalFormattedString(value: String): String = value.removeSuffix(".0")
