package com.draromex.manager.app.ui.master.addsales

// Named functions for LazyColumn lambdas
private fun AddWarehouseNoKey(item: Any): Any? = null
