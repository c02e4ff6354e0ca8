/*
 * Key names for storing the timber screen's variety, length and filter in saved state.
 */
package com.draromex.manager.app.ui.manager.editwarehouselog

const val TIMBER_VARIETY_SAVED_STATE_KEY = "TIMBER_VARIETY_SAVED_STATE_KEY"

const val TIMBER_LENGTH_SAVED_STATE_KEY = "TIMBER_LENGTH_SAVED_STATE_KEY"

const val TIMBER_FILTER_SAVED_STATE_KEY = "TIMBER_FILTER_SAVED_STATE_KEY"
