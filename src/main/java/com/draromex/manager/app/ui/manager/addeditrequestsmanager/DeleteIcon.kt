/*
 * Draws the drawable resource iconRes as an icon with the content description "Delete" for
 * accessibility services.
 */
package com.draromex.manager.app.ui.manager.addeditrequestsmanager

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

@Composable
private fun DeleteIcon(iconRes: Int) {
    Icon(
        painter = painterResource(iconRes),
        contentDescription = "Delete"
    )
}
