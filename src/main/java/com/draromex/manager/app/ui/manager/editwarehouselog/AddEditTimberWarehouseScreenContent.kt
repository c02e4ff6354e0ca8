/*
 * Holds every argument of one AddEditTimberWarehouseScreen call, so that the screen can be called
 * again with the same inputs through a function taking a Composer and an Int. Each stored field is
 * passed back in declaration order. The caller's Composer goes between viewModel and the two
 * stored masks.
 */
package com.draromex.manager.app.ui.manager.editwarehouselog

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import com.torbero.manager.app.data.entities.OperationLog

// Re-invokes the screen with all captured arguments plus the changed and default bit masks.
private class AddEditTimberWarehouseScreenContent(
    private val onBack: () -> Unit,
    private val onSave: () -> Unit,
    private val id: Int,
    private val quantity: Double,
    private val onQuantityChange: (Double) -> Unit,
    private val isEditing: Boolean,
    private val items: List<OperationLog>,
    private val selectedIndex: Int,
    private val onDelete: () -> Unit,
    private val onNameChange: (String) -> Unit,
    private val onLengthChange: (String) -> Unit,
    private val onWidthChange: (String) -> Unit,
    private val padding: PaddingValues,
    private val onCountChange: (String) -> Unit,
    private val onUnitChange: (String) -> Unit,
    private val title: String,
    private val message: String,
    private val viewModel: OperationLogViewModel,
    private val changed: Int,
    private val defaultMask: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * The incoming p2 is ignored, and the stored changed value is forwarded in its place.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        // The order must match the screen's parameters exactly. Several neighbours share a type,
        // such as the (String) -> Unit callbacks, so a swapped pair would still compile.
        AddEditTimberWarehouseScreen(
            onBack,
            onSave,
            id,
            quantity,
            onQuantityChange,
            isEditing,
            items,
            selectedIndex,
            onDelete,
            onNameChange,
            onLengthChange,
            onWidthChange,
            padding,
            onCountChange,
            onUnitChange,
            title,
            message,
            viewModel,
            p1,
            changed,
            defaultMask,
        )
    }
}
