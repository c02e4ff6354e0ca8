/*
 * Builds the app's Material3 top bars, which share a drawer button and an account menu with a
 * logout item. TopAppBar turns the request view model's sort state into titles and callbacks and
 * hands them to RequestTopAppBar. RequestTopAppBar and LumberTopAppBar both pass their arguments
 * straight to ChoiceTopAppBar, whose title is a dropdown of string options. The other bars add
 * title, add, refresh, filter, edit or back actions. The selected values live with the callers;
 * each dropdown keeps only its own open or closed flag in remembered state.
 */
package com.torbero.manager.app.util

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.draromex.manager.app.ui.manager.requests.RequestSelectedDataUiStateManager
import com.draromex.manager.app.ui.manager.requests.RequestSortType
import com.draromex.manager.app.ui.manager.requests.RequestViewModelManager

/** Top bar of the requests list: sort choice, user name and logout, fed from the screen's view model. */
@Composable
fun TopAppBar(
    userName: String?,
    openDrawer: () -> Unit,
    modifier: Modifier = Modifier,
    uiStateSelectedParameters: RequestSelectedDataUiStateManager,
    viewModel: RequestViewModelManager = hiltViewModel(),
) {
    // The lambda is remembered per viewModel, so recompositions pass the same instance down while
    // the view model stays the same. A title that maps to no sort type falls back to DATE_DESC,
    // and the view model's updateSorting and setSorting are then called in that order with the
    // same value.
    val onUpdateSorting: (String) -> Unit = remember(viewModel) {
        { titleType ->
            val sortType = RequestViewModelManager.getValueSortByTitle(titleType) ?: RequestSortType.DATE_DESC
            viewModel.updateSorting(sortType)
            viewModel.setSorting(sortType)
        }
    }
    // The options and the selected title come from the view model's companion lookups, matched
    // against requestsSortType in the UI state. An unmatched sort type shows the literal "invalid
    // type" as the title, and a null user name shows the fixed unregistered label. logout is
    // remembered per viewModel in the same way as onUpdateSorting.
    RequestTopAppBar(
        openDrawer = openDrawer,
        modifier = modifier,
        sortTypeList = RequestViewModelManager.getTitleSortList(),
        onUpdateSorting = onUpdateSorting,
        selectedSortType = RequestViewModelManager.getTitleByValueSort(uiStateSelectedParameters.requestsSortType)
            ?: "invalid type",
        username = userName ?: "Не зарегистрирован",
        logout = remember(viewModel) { { viewModel.logout() } },
    )
}

/** Top bar with a title, add/refresh actions, a filter-panel toggle and the user menu. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBarMaster(
    openDrawer: () -> Unit,
    title: String,
    onAdd: () -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    username: String,
    onLogout: () -> Unit,
    onToggleFilters: () -> Unit,
    isFilterPanelVisible: Boolean,
) {
    // The Material3 TopAppBar is written with its full name because an unqualified TopAppBar in
    // this package resolves to the function above.
    androidx.compose.material3.TopAppBar(
        title = { Text(title, style = MaterialTheme.typography.titleMedium) },
        modifier = modifier,
        navigationIcon = { DrawerMenuButton(openDrawer) },
        actions = {
            IconButton(onClick = onToggleFilters) {
                // The tint only reports the panel's state: primary while isFilterPanelVisible is
                // true, onSurfaceVariant otherwise. The button itself just calls onToggleFilters,
                // so the caller must flip the flag.
                Icon(
                    Icons.Filled.FilterList,
                    contentDescription = "Фильтры",
                    tint = if (isFilterPanelVisible) MaterialTheme.colorScheme.primary
                    else MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            IconButton(onClick = onRefresh) { Icon(Icons.Filled.Refresh, contentDescription = "Обновить") }
            IconButton(onClick = onAdd) { Icon(Icons.Filled.Add, contentDescription = "Добавить") }
            UserMenu(username, onLogout)
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
    )
}

/** Top bar of the receipts and sales lists: a dropdown of dates, the current date and the user menu. */
@Composable
fun LumberTopAppBar(
    openDrawer: () -> Unit,
    modifier: Modifier = Modifier,
    subtitles: List<String>,
    onSubtitleClick: (String) -> Unit,
    date: String,
    name: String,
    onLogoutClick: () -> Unit,
) {
    // The arguments are passed by position, so their order must match ChoiceTopAppBar's
    // parameters. date becomes the clickable title and subtitles become the dropdown entries.
    ChoiceTopAppBar(openDrawer, modifier, subtitles, onSubtitleClick, date, name, onLogoutClick)
}

/** Top bar with a drawer button, a single-choice dropdown (e.g. sort order) and the user menu. */
@Composable
fun RequestTopAppBar(
    openDrawer: () -> Unit,
    modifier: Modifier = Modifier,
    sortTypeList: List<String>,
    onUpdateSorting: (String) -> Unit,
    selectedSortType: String,
    username: String,
    logout: () -> Unit,
) {
    // The arguments are passed by position here too: sortTypeList becomes the options and
    // selectedSortType becomes the title text.
    ChoiceTopAppBar(openDrawer, modifier, sortTypeList, onUpdateSorting, selectedSortType, username, logout)
}

/** Top bar of the add/edit screens: the title from resources and a back arrow. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddEditLumberTopAppBar(
    @StringRes topBarTitle: Int,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    androidx.compose.material3.TopAppBar(
        title = { Text(stringResource(topBarTitle)) },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onBack) {
                // The auto-mirrored arrow flips in right-to-left layouts, so it still points back.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад")
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
    )
}

/** Top bar with a drawer button, an edit action and the user menu. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IconAndMenuTopAppBar(
    openDrawer: () -> Unit,
    modifier: Modifier = Modifier,
    onClick3: () -> Unit,
    username: String,
    onClick: () -> Unit,
) {
    // The title is empty. onClick3 is the edit action, and onClick goes to UserMenu as its logout
    // callback.
    androidx.compose.material3.TopAppBar(
        title = {},
        modifier = modifier,
        navigationIcon = { DrawerMenuButton(openDrawer) },
        actions = {
            IconButton(onClick = onClick3) { Icon(Icons.Filled.Edit, contentDescription = "Редактировать") }
            UserMenu(username, onClick)
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
    )
}

/**
 * Shows selectedOption as a tappable title that opens a menu listing options. Picking an entry
 * closes the menu and reports the entry through onOptionSelected. The title changes only when the
 * caller passes a new selectedOption, and that value need not be one of the options.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ChoiceTopAppBar(
    openDrawer: () -> Unit,
    modifier: Modifier,
    options: List<String>,
    onOptionSelected: (String) -> Unit,
    selectedOption: String,
    username: String,
    onLogout: () -> Unit,
) {
    // The flag is remembered by this composition, so each bar has its own menu state, and the
    // state resets when the bar leaves composition.
    var expanded by remember { mutableStateOf(false) }
    androidx.compose.material3.TopAppBar(
        title = {
            Box {
                Text(
                    selectedOption,
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.clickable { expanded = true }
                )
                // The menu is anchored to the Box that wraps the title, so it opens under the
                // text. A dismiss, such as a tap outside, only clears the flag.
                DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                    // Every entry of options becomes an item, so duplicate strings show as
                    // duplicate items and an empty list opens an empty menu.
                    options.forEach { option ->
                        DropdownMenuItem(
                            text = { Text(option) },
                            onClick = {
                                expanded = false
                                onOptionSelected(option)
                            }
                        )
                    }
                }
            }
        },
        modifier = modifier,
        navigationIcon = { DrawerMenuButton(openDrawer) },
        actions = { UserMenu(username, onLogout) },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
    )
}

/**
 * This is the navigation icon shared by every bar that has a drawer; it only forwards the tap to
 * openDrawer.
 */
@Composable
private fun DrawerMenuButton(openDrawer: () -> Unit) {
    IconButton(onClick = openDrawer) { Icon(Icons.Filled.Menu, contentDescription = "Меню") }
}

/** Account icon; its menu shows the user name and the logout item. */
@Composable
private fun UserMenu(username: String, onLogout: () -> Unit) {
    // Each UserMenu keeps its own remembered open flag, separate from the title dropdown's flag in
    // ChoiceTopAppBar.
    var expanded by remember { mutableStateOf(false) }
    Box {
        IconButton(onClick = { expanded = true }) {
            // The user name also serves as the icon's content description.
            Icon(Icons.Filled.AccountCircle, contentDescription = username)
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            Column {
                // The name row is disabled, so it only displays the user name; it is not an
                // action.
                DropdownMenuItem(text = { Text(username) }, onClick = { expanded = false }, enabled = false)
                // The menu closes before onLogout runs, so it does not stay open if the bar is
                // still shown after logout.
                DropdownMenuItem(
                    text = { Text("Выйти") },
                    onClick = {
                        expanded = false
                        onLogout()
                    }
                )
            }
        }
    }
}
