package com.draromex.manager.app.ui.master.addsales

// Named functions for LazyColumn lambdas
private fun ViewNoKey(item: Any): Any? = null
