/*
 * Serializable payload grouping one company name with a list of TreeNameDto entries, under keys
 * company_name and tree_types.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TreeTypesBulkRequest(
    @SerialName("company_name")
    val companyName: String,
    @SerialName("tree_types")
    val treeTypes: List<TreeNameDto>,
)
