package com.draromex.manager.app.ui.master.addeditreceipts

/**
 * Each key's value repeats its constant's name, so the three keys never collide.
 */
const val TIMBER_LENGTH_SAVED_STATE_KEY = "TIMBER_LENGTH_SAVED_STATE_KEY"
const val TIMBER_VARIETY_SAVED_STATE_KEY = "TIMBER_VARIETY_SAVED_STATE_KEY"
const val TIMBER_FILTER_SAVED_STATE_KEY = "TIMBER_FILTER_SAVED_STATE_KEY"
