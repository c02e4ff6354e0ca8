/*
 * Shows a bottom bar with one left button, labelled Назад, that calls onBack when clicked.
 */
package com.draromex.manager.app.ui.master.sales

import androidx.compose.runtime.Composable

import com.torbero.manager.app.util.BottomOneButtonsBar

@Composable
fun SalesScreenBottomBar(onBack: () -> Unit) {
    BottomOneButtonsBar(
        onLeftBtnClick = onBack,
        leftBtnLabel = "Назад"
    )
}
