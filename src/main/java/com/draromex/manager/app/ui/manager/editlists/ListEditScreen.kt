/*
 * Five reference-list screens share one generic body. Each wrapper supplies its own Hilt view
 * model, functions that read an entity's id and display name, and the label for the add toggle.
 * The body reads items and uiState from a BaseListViewModel and keeps only the visibility of the
 * add field as local remembered state. Every change goes back to the view model: new names go
 * through onNewNamesChange and create, and a tapped row goes through onEditStart, then
 * onEditChange and onToggleActive, until onEditConfirm and onEditEnd.
 */
package com.draromex.manager.app.ui.manager.editlists

import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torbero.manager.app.util.AddEditLumberTopAppBar

/**
 * Binds carrier rows to the shared body by id and carrierName; CarrierScreenButtonText receives
 * the toggle state so it can read whether the add field is open.
 */
@Composable
fun CarrierScreen(
    @StringRes title: Int,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: CarrierViewModel = hiltViewModel()
) = ListEditScreen(
    title, onBack, viewModel, { it.id }, { it.carrierName }, { CarrierScreenButtonText(it) }, modifier
)

/**
 * Same binding for agents, reading agentName, with AgentScreenButtonText given the toggle state.
 */
@Composable
fun AgentScreen(
    @StringRes title: Int,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: AgentViewModel = hiltViewModel()
) = ListEditScreen(
    title, onBack, viewModel, { it.id }, { it.agentName }, { AgentScreenButtonText(it) }, modifier
)

/**
 * The label reads the toggle: while the add field is open (value true) the button offers to hide
 * it, otherwise to add providers.
 */
@Composable
fun ProviderScreen(
    @StringRes title: Int,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ProviderViewModel = hiltViewModel()
) = ListEditScreen(
    title, onBack, viewModel, { it.id }, { it.providerName },
    { Text(if (it.value) "Скрыть добавление" else "Добавить поставщиков") }, modifier
)

/**
 * Same toggle-driven label as the provider screen, but the row names come from varietyName.
 */
@Composable
fun TreeTypeScreen(
    @StringRes title: Int,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: TreeTypeViewModel = hiltViewModel()
) = ListEditScreen(
    title, onBack, viewModel, { it.id }, { it.varietyName },
    { Text(if (it.value) "Скрыть добавление" else "Добавить породы") }, modifier
)

/**
 * Board sort rows use breedName as the name shown and sent to the editor.
 */
@Composable
fun BoardSortScreen(
    @StringRes title: Int,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: BoardSortViewModel = hiltViewModel()
) = ListEditScreen(
    title, onBack, viewModel, { it.id }, { it.breedName }, { BoardSortScreenButtonText(it) }, modifier
)

/**
 * Shared body of the reference-list screens: the list from viewModel.items, a field for several
 * new names at once (one per line) behind a toggle button, and an editor for the name and the
 * active flag of the chosen row.
 */
@Composable
private fun <Entity> ListEditScreen(
    @StringRes title: Int,
    onBack: () -> Unit,
    viewModel: BaseListViewModel<Entity, ListUiState>,
    itemId: (Entity) -> String,
    itemName: (Entity) -> String,
    buttonText: @Composable RowScope.(MutableState<Boolean>) -> Unit,
    modifier: Modifier = Modifier,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    // Plain remember rather than rememberSaveable, so the add field closes again when the
    // composition is recreated; the MutableState itself is handed to buttonText so labels can
    // follow it.
    val showAddField = remember { mutableStateOf(false) }

    // System back runs the same onBack as the top bar's back arrow.
    BackHandler(onBack = onBack)

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = { AddEditLumberTopAppBar(topBarTitle = title, onBack = onBack) },
        bottomBar = { BottomNavigationMock() },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { pad ->
        val items by viewModel.items.collectAsState()
        // newItems, editingId, editingName and editingActive all come from this single state
        // object, so the add field and the edit panel redraw whenever the view model emits.
        val ui by viewModel.uiState.collectAsState()

        // The toggle, the optional add field, the list and the optional edit panel stack in this
        // order, and the list takes whatever height the others leave.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(pad)
                .padding(16.dp)
        ) {
            // Only flips the local flag; the typed text stays in ui.newItems, so hiding and
            // reopening the field keeps what was typed.
            Button(
                onClick = { showAddField.value = !showAddField.value },
                modifier = Modifier.fillMaxWidth()
            ) { buttonText(showAddField) }

            // The field and its save button exist in the composition only while the toggle is on.
            if (showAddField.value) {
                // The text is owned by the view model: each keystroke goes through
                // onNewNamesChange and comes back as ui.newItems.
                OutlinedTextField(
                    value = ui.newItems,
                    onValueChange = viewModel::onNewNamesChange,
                    label = { Text("Названия, каждое с новой строки") },
                    minLines = 3,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                )
                // Splits the text into lines, trims each one and drops blanks; for "Oak\n  \n Pine
                // " create receives ["Oak", "Pine"]. When no names remain, create is skipped, but
                // the text is still cleared and the field still closes.
                Button(
                    onClick = {
                        val names = ui.newItems.lines().map { it.trim() }.filter { it.isNotEmpty() }
                        if (names.isNotEmpty()) viewModel.create(names)
                        viewModel.onNewNamesChange("")
                        showAddField.value = false
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                ) { Text("Сохранить") }
            }

            // The weight is applied after the unweighted children are measured, so the list fills
            // the leftover height and scrolls while the edit panel below stays on screen.
            LazyColumn(
                modifier = Modifier
                    .weight(1f, fill = true)
                    .padding(top = 8.dp)
            ) {
                // Rows are addressed by index with no key, so each row's identity follows its
                // position in items.
                items(items.size) { i ->
                    val item = items[i]
                    // The tap passes the id and name through the same accessors used for display,
                    // plus true as a third argument, unlike the two-argument call in the factory
                    // and master rows.
                    Text(
                        text = itemName(item),
                        style = MaterialTheme.typography.bodyLarge,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { viewModel.onEditStart(itemId(item), itemName(item), true) }
                            .padding(vertical = 12.dp)
                    )
                    // Each row ends with a divider, including the last one.
                    Divider()
                }
            }

            // The panel is shown only while the view model holds a non-null editingId; the id
            // itself is not read here.
            ui.editingId?.let {
                Column {
                    Divider(Modifier.padding(vertical = 8.dp))
                    Text("Редактирование", style = MaterialTheme.typography.titleMedium)
                    // Edits go to the view model's editingName, not to the list, so the row above
                    // keeps its old name until the view model updates items.
                    OutlinedTextField(
                        value = ui.editingName,
                        onValueChange = viewModel::onEditChange,
                        label = { Text("Название") },
                        modifier = Modifier.fillMaxWidth()
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The checkbox mirrors editingActive, and each toggle is reported to
                        // onToggleActive.
                        Checkbox(checked = ui.editingActive, onCheckedChange = viewModel::onToggleActive)
                        Text("Активен")
                    }
                    // Both buttons take equal weight, so they split the row width evenly.
                    Row(
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Cancel only calls onEditEnd, so nothing is confirmed.
                        OutlinedButton(viewModel::onEditEnd, Modifier.weight(1f).padding(4.dp)) { Text("Отмена") }
                        // Save runs onEditConfirm first, while the editing state still holds the
                        // typed name and flag, and only then runs onEditEnd, the same step Cancel
                        // uses.
                        Button(
                            onClick = {
                                viewModel.onEditConfirm()
                                viewModel.onEditEnd()
                            },
                            modifier = Modifier.weight(1f).padding(4.dp)
                        ) { Text("Сохранить") }
                    }
                }
            }
        }
    }
}
