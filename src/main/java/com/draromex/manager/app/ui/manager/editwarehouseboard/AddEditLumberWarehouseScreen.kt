/*
 * Renders the add/edit form for one lumber warehouse entry. The screen gets a Hilt view model and
 * shows a Scaffold with a top bar, a two-button bottom bar and a snackbar host. It hands each
 * uiState field, with the matching view model update method, to a private content composable.
 * Edits flow back through those callbacks into the view model, whose new uiState recomposes the
 * form. After saveLumber, a true isLumberSaved sends the user back through onBack, and a pending
 * userMessage is shown once as a snackbar and then cleared.
 */
package com.draromex.manager.app.ui.manager.editwarehouseboard

import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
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
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draromex.manager.app.R
import com.torbero.manager.app.util.AddEditLumberTopAppBar
import com.torbero.manager.app.util.BottomTwoButtonsBar
import com.torbero.manager.app.util.DecimalFormatter
import com.torbero.manager.app.util.DecimalInputFieldBest
import com.torbero.manager.app.util.DropDownMenuButton
import com.torbero.manager.app.util.IntFormatter
import com.torbero.manager.app.util.IntInputFieldBest
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

/**
 * The snackbarHostState default is remembered, so the same host survives recomposition. The view
 * model comes from hiltViewModel, so it is shared with anything else asking for it from the same
 * ViewModelStoreOwner.
 */
@Composable
fun AddEditLumberWarehouseScreen(
    @StringRes topBarTitle: Int,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: AddEditLumberWarehouseViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },


    ) {



        // Routes the system back gesture into the same onBack callback used by the top bar and the
        // left bottom button, so every exit path behaves the same.
        BackHandler { onBack() }


    // The left bottom button only invokes onBack. The right one starts saveLumber, whose outcome
    // arrives later through uiState.isLumberSaved or uiState.userMessage rather than as a return
    // value.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            AddEditLumberTopAppBar(topBarTitle = topBarTitle, onBack = onBack)
        },
        bottomBar = {
            BottomTwoButtonsBar(
                leftButtonClick = { onBack() },
                rightButtonClick = {viewModel.saveLumber()},
                leftText = "Удалить",
                rightText = "Далее"
            )





        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) {paddingValues ->



        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // The refresh indicator is driven by uiState.isLoading rather than by local state, so it
        // spins exactly as long as the view model reports loading.
        val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = uiState.isLoading)
        // Pulling down asks the view model to reload the variety and breed lists that feed both
        // dropdowns.
        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = {viewModel.refreshVarietiesBreeds()},
            modifier = Modifier
                .fillMaxSize()
        ) {

        // Besides the plain values and update callbacks, the view model itself is passed because
        // the dropdowns need its title/id lookup functions and its pair flows.
        AddEditLumberContent(
            isLoading = uiState.isLoading,
            varietyId = uiState.varietyId,
            breedId = uiState.breedId,
            height = uiState.height,
            width = uiState.width,
            length = uiState.length,
            number = uiState.number,
            onVarietyChange = viewModel::updateVariety,
            onBreedChange = viewModel::updateBreed,
            onHeightChange = viewModel::updateHeight,
            onWidthChange = viewModel::updateWidth,
            onLengthChange = viewModel::updateLength,
            onNumberChange = viewModel::updateNumber,
            modifier = Modifier.padding(paddingValues),
            viewModel = viewModel,
        )

        }

        // Keyed on the flag, so the effect reruns whenever it changes, including the first
        // composition. If the state already says saved, the screen leaves immediately.
        LaunchedEffect(uiState.isLumberSaved) {
            if (uiState.isLumberSaved) {
                onBack()
            }
        }

        // userMessage is a string resource id, resolved here because stringResource can only be
        // called from composition, not inside the effect's coroutine.
        uiState.userMessage?.let {userMessage ->
            val message = stringResource(userMessage)
            // showSnackbar suspends until the snackbar is dismissed or times out, and only then is
            // the message cleared. Clearing first would null userMessage, drop this effect from
            // composition and cancel the snackbar before it was seen. Keying on message restarts
            // the effect when a different message arrives.
            LaunchedEffect(snackbarHostState, viewModel, userMessage, message){
                    snackbarHostState.showSnackbar(message)
                viewModel.snackbarMessageShown()

            }
        }



    }


}
/**
 * While isLoading is true, only an empty pull-to-refresh box is shown. Otherwise it shows the
 * scrollable form with two dropdowns, two read-only derived figures and four input fields chained
 * by keyboard focus.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AddEditLumberContent(
    isLoading: Boolean,
    varietyId: String,
    breedId: String,
    height: String,
    width: String,
    length: String,
    number: String,
    onVarietyChange: (String) -> Unit,
    onBreedChange: (String) -> Unit,
    onHeightChange: (String) -> Unit,
    onWidthChange: (String) -> Unit,
    onLengthChange: (String) -> Unit,
    onNumberChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    formatter : DecimalFormatter = DecimalFormatter(),
    viewModel: AddEditLumberWarehouseViewModel ,
    formatterInt : IntFormatter = IntFormatter(),





        ) {

   var isRefreshing by remember{mutableStateOf(false)}

    // The pairs are read as state, so this content recomposes (titles and the id lookups below) once
    // they arrive.
    val varietyTitles = viewModel.varietyPairs.collectAsStateWithLifecycle().value.map { it.second }
    val breedTitles = viewModel.breedPairs.collectAsStateWithLifecycle().value.map { it.second }

    // padding with a single value applies this margin to all four sides of the form, not just left
    // and right.
    val horizontalPadding= dimensionResource(R.dimen.horizontal_margin)

    val pullRefreshState = rememberPullToRefreshState()
    // The actual reload is triggered by the outer SwipeRefresh in the screen. This box has an
    // empty refresh handler and no content.
    if (isLoading) {
    PullToRefreshBox(isRefreshing = isRefreshing, onRefresh = { },
        state = pullRefreshState) {

    }
}else{
        // Vertical scrolling lets the form grow taller than the viewport without clipping the
        // lower input fields.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontalPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val textFieldColors = OutlinedTextFieldDefaults.colors(
                cursorColor = Color.Black,
                focusedBorderColor = Color.Black,
                unfocusedBorderColor = Color.Gray,
            )
            // Used only by the length field's Done action to drop focus at the end of the chain.
            val focusManager = LocalFocusManager.current

            // The four requesters are remembered, so the same instances stay attached to their
            // fields across recompositions. Focus moves height → width → number → length.
            val (focusRefHeight, focusRefWidth, focusRefNumber, focusRefLength) = remember { FocusRequester.createRefs() }
            // Decimal keyboard with Next, shared by the height and width fields.
            val keyboardOptionsDecimal = KeyboardOptions(
                autoCorrectEnabled = true,
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Next
            )
            // Same keyboard as above but with Done, used only by the last field, length.
            val keyboardOptionsDecimalDone = KeyboardOptions(
                autoCorrectEnabled = true,
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Done
            )
            // Whole-number keyboard for the piece count.
            val keyboardOptionsNumber = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            )



            // Variety Dropdown Menu

            DropDownMenuButton(
                modifier = Modifier.padding(4.dp),
                items = varietyTitles,
                onItemSelected = { selectedTitle ->
                    val newVarietyId = viewModel.getValueByTitleVariety(selectedTitle) ?: ""
                    onVarietyChange(newVarietyId)
                },
                selectedItem = viewModel.getTitleByValueVariety(varietyId) ?: "Invalid id of variety",
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primaryContainer))


            // Breed Dropdown Menu
            DropDownMenuButton(
                modifier = Modifier.padding(4.dp),
                items = breedTitles,
                onItemSelected = { selectedTitle ->
                    val newBreedId = viewModel.getValueByTitleBreed(selectedTitle) ?: ""
                    onBreedChange(newBreedId)
                },
                selectedItem = viewModel.getTitleByValueBreed(breedId) ?: "Invalid id of breed",
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primaryContainer))






// Volume calculation
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Volume in cubic metres is length (m) × height (mm) × width (mm) × count ÷
                // 1,000,000, because mm × mm ÷ 1,000,000 gives m². For example, 6 m × 50 mm × 150
                // mm × 10 pcs = 450000, and 450000 ÷ 1,000,000 = 0.450. Any empty field shows the
                // placeholder instead. A non-empty value that fails to parse counts as 0.
                OutlinedTextField(
                    value = if (height.isEmpty() || width.isEmpty() || length.isEmpty() || number.isEmpty()) {
                        "нет данных"
                    } else {
                        ((length.toFloatOrNull() ?: 0f) * (height.toFloatOrNull() ?: 0f) *
                                (width.toFloatOrNull() ?: 0f) * (number.toIntOrNull() ?: 0) / 1000000).let {
                            // String.format uses the default locale here, so the decimal separator
                            // may be a comma, with three decimal places.
                            String.format("%.3f", it)
                        }
                    },
                    onValueChange = { },
                    modifier = Modifier.weight(1f),
                    readOnly = true,
                    label = { Text("Объем (куб.м)") },
                    singleLine = true,

                )

                Spacer(modifier = Modifier.width(4.dp))

// Quantity per cubic meter calculation
                OutlinedTextField(
                    value = if (height.isEmpty() || width.isEmpty() || length.isEmpty()
                        || length.toFloatOrNull() == 0f || width.toFloatOrNull() == 0f || height.toFloatOrNull() == 0f
                    ) {
                        "нет данных"
                    } else {
                        (1000000f / ((length.toFloatOrNull() ?: 0f) * (height.toFloatOrNull() ?: 0f) *
                                (width.toFloatOrNull() ?: 0f))).let {
                            // Pieces per cubic metre is 1,000,000 ÷ (length × height × width),
                            // independent of the count. For example, 6 × 50 × 150 = 45000 gives
                            // 22.2, shown as "22". The explicit zero checks above keep a parsed
                            // zero dimension out of the division.
                            String.format("%.0f", it)
                        }
                    },
                    onValueChange = { },
                    modifier = Modifier.weight(1f),
                    readOnly = true,
                    label = { Text("Кол-во в куб.м (шт)") },
                    singleLine = true,

                )
            }

// Input fields
            DecimalInputFieldBest(
                text = height,
                decimalFormatter = formatter,
                onValueChanged = onHeightChange,
                label = "Высота,мм",
                options = keyboardOptionsDecimal,
                actions = KeyboardActions(onNext = { focusRefWidth.requestFocus() }),
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRefHeight)
            )

            // Next from width jumps to the count field, following the on-screen order.
            DecimalInputFieldBest(
                text = width,
                decimalFormatter = formatter,
                onValueChanged = onWidthChange,
                label = "Ширина,мм",
                options = keyboardOptionsDecimal,
                actions = KeyboardActions(onNext = { focusRefNumber.requestFocus() }),
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRefWidth)
            )

            // Uses the integer formatter and field variant so the count stays a whole number. Next
            // moves on to length.
            IntInputFieldBest(
                text = number,
                decimalFormatter = formatterInt,
                onValueChanged = onNumberChange,
                label = "Количество,шт",
                options = keyboardOptionsNumber,
                actions = KeyboardActions(onNext = { focusRefLength.requestFocus() }),
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRefNumber)
            )

            // Length is entered in metres while height and width are in millimetres, which matches
            // the ÷ 1,000,000 scaling in both derived fields. Done here clears focus instead of
            // moving on.
            DecimalInputFieldBest(
                text = length,
                decimalFormatter = formatter,
                onValueChanged = onLengthChange,
                label = "Длина,м",
                options = keyboardOptionsDecimalDone,
                actions = KeyboardActions(onDone = { focusManager.clearFocus()  }),
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRefLength)
            )



        }
    }
}
