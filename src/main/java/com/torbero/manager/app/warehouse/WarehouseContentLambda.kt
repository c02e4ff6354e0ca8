package com.torbero.manager.app.warehouse

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Reading both states through .value here makes this composable recompose whenever either one
 * changes.
 */
@Composable
internal fun WarehouseContentLambda(
    onAddPrice: () -> Unit,
    viewModel: WarehouseViewModelMaster,
    paddingValues: PaddingValues,
    uiStateSelectedParameters: State<WarehouseFilterUiStateMaster>,
    uiState: State<WarehouseUiStateMaster>
) {
    // Method references wrapped in remember(viewModel) keep the same instance across
    // recompositions, so WarehouseContentMaster gets stable callbacks; they are rebuilt only when
    // viewModel changes.
    WarehouseContentMaster(
        filteringUiState = uiStateSelectedParameters.value,
        loading = uiState.value.isLoading,
        items = uiState.value.items,
        noWarehouseLabel = uiState.value.filteringUiInfo.noWarehouseLabel,
        noWarehouseIconRes = uiState.value.filteringUiInfo.noWarehouseIconRes,
        onAddPrice = onAddPrice,
        filterType1 = remember(viewModel) { viewModel::filterType1 },
        filterType2 = remember(viewModel) { viewModel::filterType2 },
        filterLatitudes = remember(viewModel) { viewModel::filterLatitudes },
        filterPrices = remember(viewModel) { viewModel::filterPrices },
        filterDimensions = remember(viewModel) { viewModel::filterDimensions },
        filterExpireDate = remember(viewModel) { viewModel::filterExpireDate },
        onRefresh = remember(viewModel) { viewModel::refresh },
        modifier = Modifier.padding(paddingValues),
        viewModel = viewModel,
        targetValue = uiState.value.contentValue,
    )
}
