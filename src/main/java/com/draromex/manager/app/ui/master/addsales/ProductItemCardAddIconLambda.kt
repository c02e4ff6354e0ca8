/*
 * Builds a composable that draws the given drawable resource as an icon, with "Add" as its content
 * description.
 */
package com.draromex.manager.app.ui.master.addsales

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

internal fun productItemCardAddIconLambda(
    iconRes: Int
): @Composable () -> Unit = {
    Icon(
        painterResource(iconRes),
        "Add",
    )
}
