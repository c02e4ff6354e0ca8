/*
 * Builds the warehouse filter row: three decimal fields for height, width and length, two
 * dropdowns for breed and variety, and a square button that calls onFilterDump.
 * CollapsibleWarehouseFilterColumnContent holds the current filter state, the change callbacks and
 * the view model, and is itself a composable function of ColumnScope, so WarehouseFiltersMaster
 * builds one and invokes it in place. Values come in from uiStateSelectedParameters and go out
 * only through the callbacks; the class keeps no state of its own, so an edit shows once the
 * caller passes an updated state back.
 */
package com.torbero.manager.app.warehouse

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torbero.manager.app.util.CompactDropDownMenuButton
import com.torbero.manager.app.util.DecimalFormatter
import com.torbero.manager.app.util.DecimalInputFieldSmall

/**
 * Every field is read only inside invoke, so the row shows the values this instance was built
 * with; WarehouseFiltersMaster builds a fresh instance on each call.
 */
internal class CollapsibleWarehouseFilterColumnContent(
    internal val uiStateSelectedParameters: WarehouseFilterUiStateMaster,
    internal val onChangeHeight: (String) -> Unit,
    internal val onChangeWidth: (String) -> Unit,
    internal val onChangeLength: (String) -> Unit,
    internal val onChangeBreeds: (String) -> Unit,
    internal val viewModel: WarehouseViewModelMaster,
    internal val onChangeVariety: (String) -> Unit,
    internal val onFilterDump: () -> Unit
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(modifier = Modifier.padding(8.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // One formatter is shared by the three dimension fields in this pass; a null dimension
            // in the ui state is shown as an empty field.
            val formatter = DecimalFormatter()
            // The five controls use weight(1f), so the fixed button is measured first and the rest
            // of the width is split equally: a 400 dp card minus 16 dp of column padding leaves
            // 384 dp, minus 38 dp for the button and its padding, giving each control about 69 dp.
            // IntrinsicSize.Min makes the row as tall as its tallest child minimally needs.
            Row(modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
                // Height, width and length inputs
                listOf(
                    Triple("В", uiStateSelectedParameters.height, onChangeHeight),
                    Triple("Ш", uiStateSelectedParameters.width, onChangeWidth),
                    Triple("Д", uiStateSelectedParameters.length, onChangeLength)
                ).forEach { (label, value, onChange) ->
                    DecimalInputFieldSmall(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 1.dp)
                            .padding(bottom = 8.dp),
                        decimalFormatter = formatter,
                        text = value ?: "",
                        onValueChanged = onChange,
                        label = label
                    )
                }

                // Breed and variety selectors, each with an extra "all" entry
                listOf(
                    Pair(onChangeBreeds, viewModel.getBreedTitles() + "Все") to uiStateSelectedParameters.breedId?.let { viewModel.getTitleByValueBreed(it) },
                    Pair(onChangeVariety, viewModel.getVarietyTitles() + "Все") to uiStateSelectedParameters.varietyId?.let { viewModel.getTitleByValueVariety(it) }
                ).forEach { (listenerAndItems, selected) ->
                    val (onChangeListener, list) = listenerAndItems
                    // The shown title is looked up from the id through the view model; a null
                    // breedId or varietyId shows "Все", the same string appended as the last item,
                    // so an unset filter matches that entry.
                    CompactDropDownMenuButton(modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 1.dp), items = list, onItemSelected = onChangeListener, selectedOption = "${selected ?: "Все"}")
                }

                // A 36 by 36 dp square with zero content padding, so the 18 dp icon fits inside; a
                // click calls onFilterDump with no arguments.
                Button(onClick = onFilterDump,
                    modifier = Modifier
                        .padding(horizontal = 1.dp)
                        .height(36.dp)
                        .width(36.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.secondaryContainer),
                    contentPadding = PaddingValues(0.dp)) {
                    // The content description gives screen readers a label, since the button has
                    // no text.
                    Icon(
                        imageVector = Icons.Default.Refresh,
                        contentDescription = "Обновить",
                        modifier = Modifier.size(18.dp)
                    )
                }
            }
        }
    }
}

/**
 * The filter card of CollapsibleWarehouseFilterSection: draws CollapsibleWarehouseFilterColumnContent
 * in the card's column.
 */
@Composable
internal fun ColumnScope.WarehouseFiltersMaster(
    uiStateSelectedParameters: WarehouseFilterUiStateMaster,
    onChangeHeight: (String) -> Unit,
    onChangeWidth: (String) -> Unit,
    onChangeLength: (String) -> Unit,
    onChangeBreeds: (String) -> Unit,
    viewModel: WarehouseViewModelMaster,
    onChangeVariety: (String) -> Unit,
    onFilterDump: () -> Unit
) = CollapsibleWarehouseFilterColumnContent(
    uiStateSelectedParameters, onChangeHeight, onChangeWidth, onChangeLength,
    onChangeBreeds, viewModel, onChangeVariety, onFilterDump
)(this)
