/*
 * Unpacks the warehouse screen state into plain values and view-model callbacks for
 * WarehouseContentMaster. Reading each State's value here subscribes this composable, so it
 * recomposes whenever either the filter state or the list state changes. The enclosing layout's
 * padding is applied through the modifier.
 */
package com.torbero.manager.app.warehouse

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
internal fun WarehouseContentLambda(
    onAddPrice: () -> Unit,
    viewModel: WarehouseViewModelMaster,
    paddingValues: PaddingValues,
    uiStateSelectedParameters: State<WarehouseFilterUiStateMaster>,
    uiState: State<WarehouseUiStateMaster>
) {
    WarehouseContentMaster(
        uiStateSelectedParameters = uiStateSelectedParameters.value,
        loading = uiState.value.isLoading,
        lumbers = uiState.value.items,
        noWarehouseLumberLabel = uiState.value.filteringUiInfo.noWarehouseLabel,
        noWarehouseLumberIconRes = uiState.value.filteringUiInfo.noWarehouseIconRes,
        onAddPrice = onAddPrice,
        onFilterDump = remember(viewModel) { viewModel::onFilterDump },
        onChangeHeight = remember(viewModel) { viewModel::setHeight },
        onChangeWidth = remember(viewModel) { viewModel::setWidth },
        onChangeLength = remember(viewModel) { viewModel::setLength },
        onChangeBreeds = remember(viewModel) { viewModel::updateVBreedByName },
        onChangeVariety = remember(viewModel) { viewModel::updateVarietyByName },
        onRefresh = remember(viewModel) { viewModel::refresh },
        modifier = Modifier.padding(paddingValues),
        viewModel = viewModel,
        totalVolume = uiState.value.contentValue,
    )
}
