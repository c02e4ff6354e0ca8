/*
 * A fixed-label Text for a delete button, declared on RowScope so it sits inside button rows.
 */
package com.draromex.manager.app.ui.master.sales

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.DeleteButtonText() = Text("Удалить")
