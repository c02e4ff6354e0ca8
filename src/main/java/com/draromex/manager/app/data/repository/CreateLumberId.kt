/*
 * Returns a new random UUID string for use as a lumber id.
 */
package com.draromex.manager.app.data.repository

import java.util.UUID

internal suspend fun createLumberId(): String = UUID.randomUUID().toString()
