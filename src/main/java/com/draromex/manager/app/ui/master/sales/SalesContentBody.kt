/*
 * Shows a day's sales totals above a scrollable list of sales. A summary row shows the total
 * volume in cubic metres and the total price in roubles, split by a divider. Below it, a lazy list
 * draws one SaleItem per sale. Each SaleItem gets the current filter state, the edit and view
 * callbacks and the view model.
 */
package com.draromex.manager.app.ui.master.sales

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.torbero.manager.app.data.entities.Sale
import com.draromex.manager.app.R

@Composable
fun SalesContentBody(
    sales: List<Sale>,
    selectedParameters: State<SalesFilterUiState>,
    onSaleEdit: (String, String, String, String?) -> Unit,
    onSaleView: (String) -> Unit,
    viewModel: SaleViewModel,
    allPricePerDay: Double,
    allVolumeOfDay: Double
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(vertical = 4.dp).padding(horizontal = dimensionResource(R.dimen.horizontal_margin)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box (
            modifier = Modifier.padding(top = 2.dp),
        ) {
            // IntrinsicSize.Min keeps the row only as tall as its texts, so the VerticalDivider
            // matches their height. Without it, the divider could stretch over the rest of the
            // column's height.
            Row (
                modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // The volume is shown to three decimals, followed by "м" and a smaller superscript
                // "3". For example, 12.5 gives " 12.500 м³". String.format uses the default
                // locale, so the decimal separator may be a comma.
                val vol = buildAnnotatedString {
                    append(" ${String.format("%.3f", allVolumeOfDay)} м")
                    withStyle(style = SpanStyle(fontSize = 12.sp, baselineShift = BaselineShift.Superscript)) {
                        append("3")
                    }
                }
                Text(
                    vol,
                    modifier = Modifier.padding(vertical = 4.dp, horizontal = 4.dp),
                    style = MaterialTheme.typography.headlineSmall
                )
                VerticalDivider(
                    color = MaterialTheme.colorScheme.secondary
                )
                // The price is rounded to a whole number, so 1234.6 shows as "1235 руб".
                Text(
                    "${String.format("%.0f", allPricePerDay)} руб",
                    modifier = Modifier.padding(vertical = 4.dp, horizontal = 4.dp),
                    style = MaterialTheme.typography.headlineSmall
                )
            }
        }
        // The list content lambda is remembered and rebuilt only when one of these keys changes,
        // so the LazyColumn gets the same lambda across recompositions. The filter is read through
        // selectedParameters.value inside each item, so filter changes recompose the rows without
        // needing a new lambda.
        val content: LazyListScope.() -> Unit = remember(sales, selectedParameters, onSaleEdit, onSaleView, viewModel) {
            {
                // No key is given, so rows are tracked by their position in sales.
                items(sales) { sale ->
                    SaleItem(selectedParameters.value, sale, onSaleEdit, onSaleView, viewModel)
                }
            }
        }
        LazyColumn (
            modifier = Modifier.padding(vertical = 4.dp),
            content = content
        )
     }
}
