/*
 * Shows one master name across the full row width with a divider underneath; a tap sends the row's
 * id and masterName to onEditStart on the master view model, which opens that master in the edit
 * panel.
 */
package com.draromex.manager.app.ui.manager.editlists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torbero.manager.app.data.source.local.entities.MasterDbEntity

/**
 * One master row; a tap opens it in the edit panel of MasterEditScreen.
 */
@Composable
fun MasterEditItem(
    item: MasterDbEntity,
    viewModel: MasterEditViewModel
) {
    // clickable sits before padding in the chain, so the 12dp vertical margin is part of the touch
    // target.
    Text(
        text = item.masterName,
        style = MaterialTheme.typography.bodyLarge,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { viewModel.onEditStart(item.id, item.masterName) }
            .padding(vertical = 12.dp)
    )
    Divider()
}
