/*
 * Provides two Compose screens that edit a list of named entries, one bound to
 * FactoryEditViewModel and one to MasterEditViewModel, both obtained from Hilt by default. Each
 * screen reads two state streams from its view model: items fills a scrolling list, and uiState
 * controls an inline editor panel below it. Text input goes to onEditChange. Saving, whether from
 * the Save button or the keyboard's Done key, calls onEditConfirm, and Cancel calls onEditEnd.
 * Both screens share the same top bar, bottom bar, snackbar host and back handling.
 */
package com.draromex.manager.app.ui.manager.editlists

import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torbero.manager.app.util.AddEditLumberTopAppBar

/**
 * Passing a different snackbarHostState lets the caller show messages in this screen's
 * SnackbarHost. Otherwise a host is remembered for the life of this composition.
 */
@Composable
fun FactoryEditScreen(
    @StringRes topBarTitle: Int,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    viewModel: FactoryEditViewModel = hiltViewModel()
) {
    // This can be null when no software keyboard controller is available, so the Done handler
    // calls hide() with a safe call.
    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // The system back gesture calls the same onBack callback as the top bar's back action, so both
    // leave the screen the same way.
    BackHandler(onBack = onBack)

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = { AddEditLumberTopAppBar(topBarTitle = topBarTitle, onBack = onBack) },
        bottomBar = { BottomNavigationMock() },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { pad ->
        val items by viewModel.items.collectAsState()
        // Both state values are collected inside the Scaffold content lambda, so each new emission
        // recomposes only this content and not the top or bottom bar.
        val ui   by viewModel.uiState.collectAsState()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(pad)
                .padding(16.dp)
        ) {
            Text(
                "Редактирование пилорам",
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(bottom = 16.dp)
            )

            // The list first takes all leftover vertical space through weight, and heightIn then
            // caps it at 400.dp. On a tall screen this leaves room below the list for the editor
            // panel.
            LazyColumn(
                modifier = Modifier.weight(1f, fill = true).heightIn(max = 400.dp)
            ) {
                // Rows are addressed by position only. Each row receives the entire view model, so
                // any action it takes goes through the same object the editor reads.
                items(items.size) { i -> FactoryEditItem(items[i], viewModel) }
            }

            // The panel appears only while editingId is non-null. The id value itself is not used
            // here. When onEditEnd or onEditConfirm clears it, the panel leaves the composition.
            ui.editingId?.let {
                Column {
                    Divider(Modifier.padding(vertical = 8.dp))
                    Text("Редактировать пилораму", style = MaterialTheme.typography.titleMedium)
                    // The field shows only what ui.editingName holds, so a keystroke appears on
                    // screen only after onEditChange updates the state. On Done, the keyboard is
                    // hidden and focus is cleared before onEditConfirm runs.
                    OutlinedTextField(
                        value = ui.editingName,
                        onValueChange = viewModel::onEditChange,
                        label = { Text("Название") },
                        modifier = Modifier.fillMaxWidth(),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = {
                            keyboard?.hide()
                            focusManager.clearFocus()
                            viewModel.onEditConfirm()
                        })
                    )
                    Row(
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Both buttons take an equal share of the row's width. Save calls
                        // onEditConfirm directly and does not hide the keyboard or clear focus,
                        // unlike the Done action.
                        Button(viewModel::onEditEnd, Modifier.weight(1f).padding(4.dp)) { Text("Отмена") }
                        Button(viewModel::onEditConfirm, Modifier.weight(1f).padding(4.dp)) { Text("Сохранить") }
                    }
                }
            }
        }
    }
}

/**
 * Mirrors FactoryEditScreen step for step, except that it uses MasterEditViewModel, a different
 * heading and MasterEditItem rows. A change to the shared layout has to be made in both functions.
 */
@Composable
fun MasterEditScreen(
    @StringRes topBarTitle: Int,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    viewModel: MasterEditViewModel = hiltViewModel()
) {
    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    BackHandler(onBack = onBack)

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = { AddEditLumberTopAppBar(topBarTitle = topBarTitle, onBack = onBack) },
        bottomBar = { BottomNavigationMock() },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { pad ->
        val items by viewModel.items.collectAsState()
        val ui   by viewModel.uiState.collectAsState()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(pad)
                .padding(16.dp)
        ) {
            Text("Редактирование мастеров", style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(bottom = 16.dp))

            LazyColumn(
                modifier = Modifier.weight(1f, fill = true).heightIn(max = 400.dp)
            ) {
                items(items.size) { i -> MasterEditItem(items[i], viewModel) }
            }

            // The rules match the factory editor: the panel shows only while editingId is
            // non-null, and it goes away once the view model clears it.
            ui.editingId?.let {
                Column {
                    Divider(Modifier.padding(vertical = 8.dp))
                    Text("Редактировать мастера", style = MaterialTheme.typography.titleMedium)
                    OutlinedTextField(
                        value = ui.editingName,
                        onValueChange = viewModel::onEditChange,
                        label = { Text("Название") },
                        modifier = Modifier.fillMaxWidth(),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = {
                            keyboard?.hide()
                            focusManager.clearFocus()
                            viewModel.onEditConfirm()
                        })
                    )
                    Row(
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top
                    ) {
                        Button(viewModel::onEditEnd, Modifier.weight(1f).padding(4.dp)) { Text("Отмена") }
                        // Save here behaves exactly like the Done key, except that the keyboard is
                        // left as it is.
                        Button(viewModel::onEditConfirm, Modifier.weight(1f).padding(4.dp)) { Text("Сохранить") }
                    }
                }
            }
        }
    }
}
