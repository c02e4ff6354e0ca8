/*
 * Holds a single mutable sale ID string, serializable through kotlinx.serialization.
 */
package com.draromex.manager.app.ui

import kotlinx.serialization.Serializable

@Serializable
data class SaleView (
    var saleId: String
)
