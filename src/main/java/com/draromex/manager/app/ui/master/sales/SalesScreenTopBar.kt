/*
 * Shows the app top bar for the sales screen. Today's date is used both as the single subtitle and
 * as the date. The user's name is shown, with a fallback label when it is null, and logout goes
 * through the view model.
 */
package com.draromex.manager.app.ui.master.sales

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.torbero.manager.app.util.LumberTopAppBar

import java.time.LocalDate

@Composable
fun SalesScreenTopBar(openDrawer: () -> Unit, viewModel: SaleViewModel, username: State<String?>) {
    LumberTopAppBar(
        openDrawer = openDrawer,
        modifier = Modifier,
        subtitles = listOf(LocalDate.now().toString()),
        onSubtitleClick = remember { { _: String -> } },
        date = LocalDate.now().toString(),
        name = username.value ?: "Не зарегистрирован",
        onLogoutClick = remember(viewModel) { { viewModel.logout() } }
    )
}
