/*
 * Serializable value holding an integer title, a changeable requestId and a nullable
 * lumberLumberId.
 */
package com.draromex.manager.app.ui

import kotlinx.serialization.Serializable

@Serializable
data class LumberRequestAddEditManager(val title: Int, var requestId: String, var lumberLumberId: String?)
