/*
 * Defines the saved-state key string for the sales filter.
 */
package com.draromex.manager.app.ui.master.sales

const val Sale_FILTER_SAVED_STATE_KEY = "Sale_FILTER_SAVED_STATE_KEY"
