package com.torbero.manager.app.util

import kotlinx.coroutines.flow.SharingStarted

// Keeps the upstream flow alive for 5 seconds after the last subscriber leaves, so a
// configuration change does not restart it.
private const val StopTimeoutMillis: Long = 5000

val whileUiSubscribed: SharingStarted = SharingStarted.WhileSubscribed(StopTimeoutMillis)
