package com.draromex.manager.app.ui.master.addsales

import com.torbero.manager.app.data.entities.SaleLumber
import com.torbero.manager.app.data.source.local.entities.OperationType

// Function for editing lumber
internal fun EditSaleLumberFunction(viewModel: AddSaleFinishViewModel): (SaleLumber, OperationType) -> Unit =
    { lumber, op -> viewModel.editSaleLumber(lumber, op) }
