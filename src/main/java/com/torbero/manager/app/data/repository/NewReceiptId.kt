/*
 * Generates a random UUID string for use as a new receipt id.
 */
package com.torbero.manager.app.data.repository

import java.util.UUID

import kotlinx.coroutines.CoroutineScope

internal fun CoroutineScope.newReceiptId() = UUID.randomUUID().toString()
