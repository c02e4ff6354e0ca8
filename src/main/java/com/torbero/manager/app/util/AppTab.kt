/*
 * Four tab values; entries gives them in this declared order.
 */
package com.torbero.manager.app.util

enum class AppTab { RECEIPTS, SALES, WAREHOUSE, REQUEST }
