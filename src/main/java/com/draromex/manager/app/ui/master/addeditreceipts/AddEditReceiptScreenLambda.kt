/*
 * Wraps a call to AddEditReceiptScreen in an object that stores its nine arguments, among them the
 * view model, snackbar host state and navigation controller, so the call repeats with the same
 * inputs.
 */
package com.draromex.manager.app.ui.master.addeditreceipts

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

// Calls AddEditReceiptScreen again with the captured arguments when its scope recomposes.
internal class AddEditReceiptScreenLambda(
    private val value: Int,
    private val onNavigateBack: () -> Unit,
    private val onEditTimberList: (String) -> Unit,
    private val onAddTimberList: (String) -> Unit,
    private val onReceiptUpdate: () -> Unit,
    private val modifier: Modifier,
    private val viewModel: AddEditReceiptViewModel,
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke() {
        // Positional call: the constructor order must match AddEditReceiptScreen's parameters, or
        // values reach the wrong slots.
        AddEditReceiptScreen(
            value,
            onNavigateBack,
            onEditTimberList,
            onAddTimberList,
            onReceiptUpdate,
            modifier,
            viewModel,
            snackbarHostState,
            navController
        )
    }
}
