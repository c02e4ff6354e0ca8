package com.torbero.manager.app.util

/**
 * Two tab values; entries lists LUMBER before TIMBER.
 */
enum class AppTabWorker { LUMBER, TIMBER }
