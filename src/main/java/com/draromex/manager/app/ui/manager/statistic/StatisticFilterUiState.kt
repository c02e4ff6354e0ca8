/*
 * Holds optional master and factory ids, both null by default.
 */
package com.draromex.manager.app.ui.manager.statistic

data class StatisticFilterUiState(
    val masterId: String? = null,
    val factoryId: String? = null
)
