package com.draromex.manager.app.ui.master.addsales

import com.torbero.manager.app.data.entities.SaleLumber

// Top-level function for deleting lumber
private fun DeleteLumberFunction(viewModel: AddSaleFinishViewModel): (SaleLumber) -> Unit =
    { lumber -> viewModel.deleteLumber(lumber) }
