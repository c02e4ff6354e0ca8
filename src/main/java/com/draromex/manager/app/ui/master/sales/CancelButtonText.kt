/*
 * A fixed-label Text for a cancel button, callable only inside a RowScope.
 */
package com.draromex.manager.app.ui.master.sales

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.CancelButtonText() = Text("Отмена")
