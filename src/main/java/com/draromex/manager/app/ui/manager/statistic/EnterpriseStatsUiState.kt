/*
 * Models the enterprise statistics screen as Loading, Success or Error. Success and Error both
 * carry isToday, so either outcome keeps which period was requested.
 */
package com.draromex.manager.app.ui.manager.statistic

import com.torbero.manager.app.data.source.network.retrofit.EnterpriseStatsResponse

sealed class EnterpriseStatsUiState {
    object Loading : EnterpriseStatsUiState()
    data class Success(
        val data: EnterpriseStatsResponse,
        val isToday: Boolean
    ) : EnterpriseStatsUiState()

    data class Error(
        val message: String,
        val isToday: Boolean
    ) : EnterpriseStatsUiState()
}
