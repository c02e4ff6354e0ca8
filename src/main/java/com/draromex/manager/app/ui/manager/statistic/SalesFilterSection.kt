/*
 * Places the shared period row and master dropdown in one padded column and connects them to the
 * sale view model. The date buttons ask the view model to open its start or end picker, and a
 * picked master title goes to updateMasterByName.
 */
package com.draromex.manager.app.ui.manager.statistic

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.draromex.manager.app.R
import com.draromex.manager.app.ui.master.sales.SaleViewModel

/**
 * Period and master filter above the sales list. A null selectedMasterTitle shows "Все".
 */
@Composable
fun SalesFilterSection(
    viewModel: SaleViewModel,
    period: PeriodSelection,
    masterTitles: List<String>,
    selectedMasterTitle: String?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.horizontal_margin), vertical = 8.dp)
    ) {
        PeriodRow(
            period = period,
            onStartClick = { viewModel.openStartDatePicker() },
            onEndClick = { viewModel.openEndDatePicker() }
        )
        // The chosen text is passed on unchanged, so updateMasterByName receives exactly one of
        // the strings in masterTitles.
        FilterDropDown(
            label = "Мастер",
            items = masterTitles,
            selected = selectedMasterTitle ?: "Все",
            onSelected = { viewModel.updateMasterByName(it) },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
