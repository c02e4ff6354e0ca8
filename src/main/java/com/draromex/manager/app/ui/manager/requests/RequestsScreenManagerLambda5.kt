/*
 * Wraps a call to requestsScreenContent5 as a composable function object. The tab, callbacks,
 * modifier, viewModel, snackbar state and two changed values are fixed at construction, so new
 * arguments need a new instance.
 */
package com.draromex.manager.app.ui.manager.requests

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.torbero.manager.app.data.entities.Request
import com.torbero.manager.app.util.MasterTab

// Хранит аргументы экрана и передаёт их вместе с Composer в requestsScreenContent5.

class RequestsScreenManagerLambda5(
    private val onTabSelect: (MasterTab) -> Unit,
    private val onQueryChange: (String) -> Unit,
    private val tab: MasterTab,
    private val onSelect: (Request) -> Unit,
    private val modifier: Modifier,
    private val onAdd: () -> Unit,
    private val onRefresh: () -> Unit,
    private val viewModel: RequestViewModelManager,
    private val snackbarState: SnackbarHostState,
    private val changedA: Int,
    private val changedB: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * Forwards the stored values in declaration order, plus p1 and p2. The pairs onAdd and
     * onRefresh, and changedA and changedB, share types, so swapping either pair would still
     * compile.
     */
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ): Unit =
        requestsScreenContent5(
            onTabSelect,
            onQueryChange,
            tab,
            onSelect,
            modifier,
            onAdd,
            onRefresh,
            viewModel,
            snackbarState,
            changedA,
            changedB,
            p1,
            p2,
        )
}
