/*
 * Wraps a call to requestsScreenContent0 as a composable function object. The constructor captures
 * the screen data, callbacks, modifier, viewModel and three changed values, and each invoke
 * replays them with the Composer and int it receives.
 */
package com.draromex.manager.app.ui.manager.requests

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.torbero.manager.app.data.entities.Request

// Хранит аргументы экрана и передаёт их вместе с Composer в requestsScreenContent0.

class RequestsScreenManagerLambda0(
    private val isManager: Boolean,
    private val requests: List<Request>,
    private val index: Int,
    private val count: Int,
    private val onAdd: () -> Unit,
    private val onEdit: (Request) -> Unit,
    private val onView: (Request) -> Unit,
    private val onSave: (Request, Int) -> Unit,
    private val onDelete: (String) -> Unit,
    private val onRefresh: () -> Unit,
    private val modifier: Modifier,
    private val viewModel: RequestViewModelManager,
    private val changedA: Int,
    private val changedB: Int,
    private val changedC: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * Arguments are positional, and several share a type (index, count and the three changed ints;
     * onAdd and onRefresh), so a reorder here still compiles but passes the wrong values.
     */
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ): Unit =
        requestsScreenContent0(
            isManager,
            requests,
            index,
            count,
            onAdd,
            onEdit,
            onView,
            onSave,
            onDelete,
            onRefresh,
            modifier,
            viewModel,
            changedA,
            changedB,
            changedC,
            p1,
            p2,
        )
}
