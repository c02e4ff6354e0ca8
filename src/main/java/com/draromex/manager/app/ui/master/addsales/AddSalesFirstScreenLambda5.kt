/*
 * Holds every value and callback that AddSalesFirstContent takes, and invoke passes them on to
 * that function under its own parameter names. Nothing is computed or checked here. Each field is
 * read on every invoke and passed along unchanged, so changing what is shown means changing the
 * values given to the constructor.
 */
package com.draromex.manager.app.ui.master.addsales

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.time.LocalDate

// Re-invokes the screen with the captured arguments when it is recomposed.
private class AddSalesFirstScreenLambda5(
    private val isEditable: Boolean,
    private val agent: String,
    private val carNumber: String,
    private val notes: String,
    private val date: LocalDate,
    private val onAgentChange: (String) -> Unit,
    private val onCarNumberChange: (String) -> Unit,
    private val onNotesChange: (String) -> Unit,
    private val onBack: () -> Unit,
    private val modifier: Modifier,
    private val contentPadding: PaddingValues,
    private val viewModel: AddSalesFirstViewModel,
    private val existsEsd: Boolean,
    private val onExistsEsdChange: (Boolean) -> Unit
) {
    /**
     * Several names differ between the two sides: isEditable becomes refreshable, notes becomes
     * comment, onBack becomes onClose, viewModel becomes model and existsEsd becomes isDefault.
     */
    @Composable
    fun invoke() {
        // Arguments are passed by name, so the three String values cannot be swapped.
        AddSalesFirstContent(refreshable = isEditable, carNumber = carNumber, comment = notes, agentValue = agent, date = date, onCommentChange = onNotesChange, onAgentSelected = onAgentChange, onCarNumberChange = onCarNumberChange, onClose = onBack, modifier = modifier, contentPadding = contentPadding, model = viewModel, isDefault = existsEsd, onDefaultChange = onExistsEsdChange)
    }
}
