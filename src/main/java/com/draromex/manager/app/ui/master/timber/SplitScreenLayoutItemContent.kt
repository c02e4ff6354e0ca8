/*
 * Renders one row of a lazy list. An instance holds the timber list and the row callbacks, and
 * each call draws the MeasurementItem for one index.
 */
package com.draromex.manager.app.ui.master.timber

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.torbero.manager.app.data.entities.Timber

class SplitScreenLayoutItemContent(
    private val items: List<Timber>,
    private val onTimberDecrease: (Timber) -> Unit,
    private val onIncreaseTimber: (Timber) -> Unit,
    private val onTimberDelete: (Timber) -> Unit,
    private val viewModel: TimberViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie in 0 until items.size. A negative or larger index throws
        // IndexOutOfBoundsException.
        val item = items[index]
        MeasurementItem(
            timber = item, 
            onTimberDecrease = onTimberDecrease, 
            onIncreaseTimber = onIncreaseTimber, 
            onDelete = onTimberDelete, 
            viewModel = viewModel
        )
    }
}
