/*
 * Draws the icon from the given drawable resource, labelled "Delete" for accessibility services
 * such as screen readers.
 */
package com.draromex.manager.app.ui.master.addsales

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

private class DeleteIcon(private val iconRes: Int) {
    @Composable
    operator fun invoke() {
        Icon(painter = painterResource(id = iconRes), contentDescription = "Delete")
    }
}
