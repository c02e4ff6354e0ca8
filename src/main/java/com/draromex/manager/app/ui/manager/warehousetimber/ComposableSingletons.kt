/*
 * Holds ready-made composable lambdas for the timber stock screen. Each is a val in an object, so
 * it is built once and every caller reuses the same instance. They cover a full-screen loader, add
 * and remove icons, and a retry label.
 */
package com.draromex.manager.app.ui.manager.warehousetimber

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    // Shared composable lambdas used by the timber stock screen
    internal object TimberStockScreenKt {
        /**
         * The LazyItemScope receiver means this loader can only be used as the content of a lazy
         * list item.
         */
        internal val `lambda$1344588999`: @Composable LazyItemScope.() -> Unit = {
            FullScreenLoader()
        }

        internal val `lambda$817099386`: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = "Добавить",
            )
        }

        /**
         * The RowScope receiver lets this label fill a row-scoped content slot.
         */
        internal val `lambda$-1231872390`: @Composable RowScope.() -> Unit = {
            Text(text = "Повторить попытку")
        }

        internal val `lambda$1978364579`: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Default.Remove,
                contentDescription = "Убрать",
            )
        }
    }
}
