/*
 * Hilt-injected view model that exposes the reauthentication and offline-allowed flags from
 * authPrefs as state flows and passes logout requests straight to authRepository.
 */
package com.draromex.manager.app.ui

import androidx.lifecycle.ViewModel
import com.torbero.manager.app.data.repository.AuthRepository
import com.torbero.manager.app.data.userdata.AuthPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class AuthViewModel @Inject constructor(
    private val authPrefs: AuthPreferences,
    private val authRepository: AuthRepository
) : ViewModel() {

    /**
     * Re-exposes the flow objects held by authPrefs, so collectors read the preferences' own
     * current values.
     */
    val requiresReauthFlow: StateFlow<Boolean> = authPrefs.requiresReauthFlow
    val offlineAllowedFlow: StateFlow<Boolean> = authPrefs.offlineAllowedFlow

    fun performLogout() {
        authRepository.logout()
    }
}
