/*
 * Packages every argument of one salesScreenContent call into an object that can be invoked later
 * as a function taking a Composer and an Int.
 */
package com.draromex.manager.app.ui.master.sales

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.torbero.manager.app.data.entities.Sale
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4

internal class SalesScreenLambda1(private val isEmpty: Boolean, private val sales: List<Sale>, private val firstIndex: Int, private val lastIndex: Int, private val onBack: Function0<Unit>, private val itemContent: Function4<Sale, Int, Composer?, Int, Unit>, private val onSelect: Function1<Sale, Unit>, private val modifier: Modifier, private val totalCash: Double, private val totalCard: Double, private val viewModel: SaleViewModel, private val changed: Int, private val changed1: Int, private val changed2: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(p0: Composer?, p1: Int) {
        // Each invoke forwards the stored values in constructor order, then appends the composer
        // and integer it received. changed, changed1 and changed2 are passed through exactly as
        // given and never recomputed.
        salesScreenContent(
            isEmpty,
            sales,
            firstIndex,
            lastIndex,
            onBack,
            itemContent,
            onSelect,
            modifier,
            totalCash,
            totalCard,
            viewModel,
            changed,
            changed1,
            changed2,
            p0,
            p1,
        )
    }
}
