package com.draromex.manager.app.ui.manager.requests

/**
 * Saved-state key for the currently selected filter.
 */
const val Request_FILTER_SAVED_STATE_KEY = "Request_FILTER_SAVED_STATE_KEY"
