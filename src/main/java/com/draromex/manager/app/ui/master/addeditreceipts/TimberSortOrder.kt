package com.draromex.manager.app.ui.master.addeditreceipts

/**
 * The direction of the sort chosen with [TimberSortType].
 */
enum class TimberSortOrder
