package com.draromex.manager.app.ui.master.addeditreceipts

/**
 * Takes the volume handed back by the timber screens (FirstFillScreen, TimberScreen) into the
 * receipt. null means no volume has come back yet.
 */
internal suspend fun volumeEffect(
    volume: Double?,
    viewModel: AddEditReceiptViewModel
) {
    if (volume != null) {
        viewModel.updateTimbersVolume(volume.toFloat())
    }
}
