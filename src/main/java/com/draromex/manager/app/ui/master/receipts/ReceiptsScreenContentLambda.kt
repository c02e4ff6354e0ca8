/*
 * Packages every argument of one receiptsScreenContent call so that the same call can be run again
 * later with a fresh Composer and flag value. Invoking it forwards the stored values in their
 * fixed order, followed by the given composer and changed4.
 */
package com.draromex.manager.app.ui.master.receipts

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.torbero.manager.app.data.entities.Receipt

class ReceiptsScreenContentLambda(
    private val isLoading: Boolean,
    private val receipts: List<Receipt>,
    private val changed: Int,
    private val changed1: Int,
    private val onRefresh: () -> Unit,
    private val onEdit: Function4<*, *, *, *, *>,
    private val onDelete: (Receipt) -> Unit,
    private val modifier: Modifier,
    private val viewModel: ReceiptsViewModel,
    private val changed2: Int,
    private val changed3: Int,
) : (Composer, Int) -> Unit {
    /**
     * Argument order must match receiptsScreenContent's parameter list exactly, because changed,
     * changed1, changed2 and changed3 are all Int and a swap would still compile.
     */
    override fun invoke(composer: Composer, changed4: Int) {
        receiptsScreenContent(
            isLoading,
            receipts,
            changed,
            changed1,
            onRefresh,
            onEdit,
            onDelete,
            modifier,
            viewModel,
            changed2,
            changed3,
            composer,
            changed4,
        )
    }
}
