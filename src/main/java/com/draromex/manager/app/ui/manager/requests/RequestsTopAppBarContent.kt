/*
 * Builds the requests screen's top app bar as a composable lambda, passing the drawer opener, the
 * sort titles, the title of the current sort type and the username to RequestTopAppBar. It also
 * passes remembered callbacks for sorting and logout. Sort choices travel as titles and are
 * converted to and from RequestSortType through the view model's companion lookups.
 */
package com.draromex.manager.app.ui.manager.requests

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.torbero.manager.app.util.RequestTopAppBar

// 1. Lambda для TopAppBar
internal class RequestsTopAppBarContent(
    private val openDrawer: () -> Unit,
    private val viewModel: RequestViewModelManager,
    private val uiStateSelectedParameters: State<RequestSelectedDataUiStateManager>,
    private val username: State<String?>
): Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The body returns early only when the bits of changed masked by 3 equal 2 and the
        // composer can skip; an input of 0 gives 0, so drawing always proceeds in that case.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1072297088,
                changed,
                -1,
                "com.draromex.manager.app.ui.manager.requests.RequestsScreenManager.<anonymous> (RequestsScreenManager.kt:106)"
            )
        }

        // Maps the chosen title back to a sort type, falling back to DATE_DESC when the title has
        // no match. The same value goes to both updateSorting and setSorting, with the lookup
        // repeated for each call.
        val onUpdateSorting: (String) -> Unit = remember(viewModel) {
            { titleType ->
                viewModel.updateSorting(
                    newSortType = RequestViewModelManager.getValueSortByTitle(titleType)
                        ?: RequestSortType.DATE_DESC
                )
                viewModel.setSorting(
                    RequestViewModelManager.getValueSortByTitle(titleType)
                        ?: RequestSortType.DATE_DESC
                )
            }
        }

        RequestTopAppBar(
            openDrawer = openDrawer,
            modifier = Modifier,
            sortTypeList = RequestViewModelManager.titleSortList,
            onUpdateSorting = onUpdateSorting,
            selectedSortType = run {
                val sortType: RequestSortType = uiStateSelectedParameters.value.requestsSortType
                // A sort type with no matching title is shown as the literal text invalid type
                // instead of failing.
                RequestViewModelManager.getTitleByValueSort(sortType) ?: "invalid type"
            },
            username = username.value ?: "Не зарегистрирован",
            logout = remember(viewModel) { { viewModel.logout() } },
            composer = composer,
            changed = 48,
            mask0 = 128
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
        return
    }
}
