/*
 * Bottom app bars built on the Material 3 BottomAppBar: a segmented tab row driven by MasterTab,
 * and bars with one or two buttons. The bars keep no state of their own; the selected tab and the
 * click handlers come from the caller. Both button bars draw their buttons through BarButton, so
 * those buttons share height, shape and text style.
 */
package com.torbero.manager.app.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Bottom tab bar of the manager screens: one segment per [MasterTab]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomAppBarExampleMaster(
    selectedTab: MasterTab,
    onTabSelected: (MasterTab) -> Unit,
    modifier: Modifier = Modifier,
) {
    BottomAppBar(modifier = modifier) {
        SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
            // Segments follow MasterTab.entries order. itemShape with index and count rounds only
            // the outer corners of the first and last segments. icon = {} replaces the default
            // check icon, so the selected segment is shown by colour alone.
            MasterTab.entries.forEachIndexed { index, tab ->
                SegmentedButton(
                    selected = tab == selectedTab,
                    onClick = { onTabSelected(tab) },
                    shape = SegmentedButtonDefaults.itemShape(index = index, count = MasterTab.entries.size),
                    icon = {},
                    label = { SingleChoiceSegmentedButtonMasterTabIcon(tab).Content() }
                )
            }
        }
    }
}

/** Bottom bar with one full-width button. */
@Composable
fun BottomOneButtonsBar(
    onLeftBtnClick: () -> Unit,
    leftBtnLabel: String,
    modifier: Modifier = Modifier,
) {
    BottomAppBar(modifier = modifier) {
        // The single button spans the full width.
        BarButton(onLeftBtnClick, leftBtnLabel, Modifier.fillMaxWidth())
    }
}

/** Bottom bar with two buttons side by side: the left one (back/delete) and the right one (next/save). */
@Composable
fun BottomTwoButtonsBar(
    leftButtonClick: () -> Unit,
    rightButtonClick: () -> Unit,
    leftText: String,
    rightText: String,
    modifier: Modifier = Modifier,
) {
    BottomAppBar(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Weight 1f on both makes the buttons equal halves of the width left after the 8 dp
            // gap. The left button uses the secondary colour to set it apart from the primary
            // right one.
            BarButton(leftButtonClick, leftText, Modifier.weight(1f), MaterialTheme.colorScheme.secondary)
            BarButton(rightButtonClick, rightText, Modifier.weight(1f))
        }
    }
}

/**
 * Used by both button bars: 56 dp high with 8 dp corners, in the primary colour unless
 * containerColor is passed.
 */
@Composable
private fun BarButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier,
    containerColor: androidx.compose.ui.graphics.Color = MaterialTheme.colorScheme.primary,
) {
    Button(
        onClick = onClick,
        modifier = modifier.height(56.dp),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(containerColor = containerColor)
    ) { Text(text, style = MaterialTheme.typography.titleMedium) }
}
