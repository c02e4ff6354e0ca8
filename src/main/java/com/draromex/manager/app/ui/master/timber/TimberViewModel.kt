package com.draromex.manager.app.ui.master.timber

/**
 * Three distinct keys let length, variety and filter be restored independently.
 */
const val TIMBER_LENGTH_SAVED_STATE_KEY = "TIMBER_LENGTH_SAVED_STATE_KEY"
const val TIMBER_VARIETY_SAVED_STATE_KEY = "TIMBER_VARIETY_SAVED_STATE_KEY"
const val TIMBER_FILTER_SAVED_STATE_KEY = "TIMBER_FILTER_SAVED_STATE_KEY"
