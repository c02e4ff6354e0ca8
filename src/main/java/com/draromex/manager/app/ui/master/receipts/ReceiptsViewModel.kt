package com.draromex.manager.app.ui.master.receipts

/**
 * Stored values are found by this exact text, so changing it drops anything saved earlier.
 */
const val LUMBER_FILTER_SAVED_STATE_KEY = "LUMBER_FILTER_SAVED_STATE_KEY"
