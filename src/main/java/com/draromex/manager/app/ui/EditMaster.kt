/*
 * Same shape as EditFactory: serializable, with a required title and a user_message defaulting to
 * zero.
 */
package com.draromex.manager.app.ui

import kotlinx.serialization.Serializable

@Serializable
data class EditMaster(var user_message: Int=0, val title: Int)
