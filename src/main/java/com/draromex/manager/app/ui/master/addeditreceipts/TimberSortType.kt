package com.draromex.manager.app.ui.master.addeditreceipts

/**
 * What the timber list of [TimberListScreen] is sorted by.
 */
enum class TimberSortType
