/*
 * Renders the body of the requests screen as a composable lambda that receives the scaffold's
 * inner padding. It reads the current RequestUiStateManager from uiState and passes its loading
 * flag, items, and empty-list label and icon to RequestsContent. It also passes the view model's
 * refresh, save and delete handlers, and pads the content by innerPadding. After the list it turns
 * two kinds of state into snackbars through snackbarHostState: a userMessage string resource from
 * the UI state, and the finished outcome of the WorkInfo held in workInfo.
 */
package com.draromex.manager.app.ui.manager.requests

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.work.WorkInfo

/**
 * Implements Function3 so an instance can be passed where a content lambda taking padding, a
 * composer and change flags is expected, with all inputs held as constructor properties.
 */
internal class RequestsScreenContent(
    private val viewModel: RequestViewModelManager,
    private val onRequestsEdit: (String) -> Unit,
    private val onRequestsView: (String) -> Unit,
    private val onRequestNew: () -> Unit,
    private val uiState: State<RequestUiStateManager>,
    private val snackbarHostState: SnackbarHostState,
    private val workInfo: State<WorkInfo?>
):Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(
        innerPadding: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        var changed = changed
        // When the low bits of changed say nothing about innerPadding, the composer is asked
        // whether it differs from the last composition, and 4 (changed) or 2 (same) is recorded;
        // an incoming 0 becomes 2 if the padding is unchanged.
        if ((changed and 6) == 0)
            changed = changed or (if (composer.changed(innerPadding)) 4 else 2)
        // The body is skipped only when the masked bits equal 18 and the composer allows skipping;
        // for example, a value of 2 gives 2 and 19 = 2, which is not 18, so the body still runs.
        if ((changed and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(
                2090869067,
                changed,
                -1,
                "com.draromex.manager.app.ui.manager.requests.RequestsScreenManager.<anonymous> (RequestsScreenManager.kt:129)"
            )
            val state = uiState.value
            val isLoading = state.isLoading
            val requestList = state.items
            val noRequestLabel = uiState.value.sortingUiInfo.noRequestLabel
            val noRequestIconRes = uiState.value.sortingUiInfo.noRequestIconRes

            // 3. Вытаскиваем ссылки на методы объекта RequestViewModelManager.
            val onRefresh = remember(viewModel) { viewModel::refresh }
            // remember keyed on viewModel keeps the same function references across recompositions
            // and creates new ones only when a different view model instance is passed in.
            val onRequestSave = remember(viewModel) { viewModel::onRequestSave }
            val onRequestDelete = remember(viewModel) { viewModel::onRequestDelete }
            // 4. Вызываем RequestsContent, передавая всё, что он потребовал.
            RequestsContent(
                isLoading = isLoading,
                requestList = requestList,
                noRequestLabel =noRequestLabel,
                noRequestIconRes = noRequestIconRes,
                onRefresh = onRefresh,
                onRequestsEdit = onRequestsEdit,
                onRequestsView = onRequestsView,
                onRequestSave = onRequestSave,
                onRequestsDelete = onRequestDelete,
                onRequestNew = onRequestNew,
                modifier = Modifier.padding(innerPadding),
                viewModel = viewModel,
                composer = composer,
                changed = 0,
                mask0 = 0,
                mask1 = 0
            )

            // Снекбар и прочее
            val userMessage = state.userMessage
            if (userMessage != null) {
                // userMessage is a string resource id, and it is resolved here because
                // stringResource is composable and cannot be called inside the coroutine below.
                val snackbarMessage = stringResource(userMessage)
                LaunchedEffect(
                    snackbarHostState,
                    viewModel,
                    userMessage,
                    snackbarMessage
                ) {
                    // showSnackbar suspends until the snackbar is dismissed or acted on, so
                    // snackbarMessageShown runs only after that; if the effect is cancelled first,
                    // it is not called.
                    snackbarHostState.showSnackbar(snackbarMessage)
                    viewModel.snackbarMessageShown()
                }
            }

            val info = workInfo.value
            if (info != null) {
                // Этот эффект будет перезапускаться каждый раз, когда меняется состояние workInfo
                // Это означает, что при первом появлении и при каждом обновлении состояния, код внутри сработает.
                LaunchedEffect(snackbarHostState, viewModel, info){
                    // Only SUCCEEDED and FAILED produce a snackbar; the other four states leave
                    // the screen unchanged.
                    when(info.state){
                        WorkInfo.State.ENQUEUED -> {
                            // запрос добавлен в очередь, но еще не запущен

                        }
                        WorkInfo.State.RUNNING -> {
                            // запрос выполняется
                        }
                        WorkInfo.State.SUCCEEDED -> {
                            // запрос успешно завершен
                            val message = "Заявка успешно обработана!"
                            snackbarHostState.showSnackbar(message)
                            viewModel.snackbarMessageShown()
                            // setWorkInfoToNull is called only after the snackbar has closed, and
                            // the FAILED branch follows the same order.
                            viewModel.setWorkInfoToNull()
                        }
                        WorkInfo.State.FAILED -> {
                            // запрос завершился с ошибкой
                            val errorMessage = info.outputData.getString("ERROR_MESSAGE") ?: "Произошла неизвестная ошибка"
                            snackbarHostState.showSnackbar(errorMessage)
                            viewModel.snackbarMessageShown()
                            viewModel.setWorkInfoToNull()
                        }
                        WorkInfo.State.CANCELLED -> {
                            // запрос был отменен

                        }
                        WorkInfo.State.BLOCKED -> {
                            // запрос ожидает своей очереди, так как другие запросы блокируют его выполнение.

                        }
                    }
                }
            }
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
