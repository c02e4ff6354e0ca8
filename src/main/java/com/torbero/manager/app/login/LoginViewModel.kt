/*
 * Keeps the login screen's state as one Compose-observed AuthUiState that starts from saved
 * credentials and is updated by the field-change handlers. login() runs the repository call in
 * viewModelScope and moves the state through loading to either success or an error message.
 */
package com.torbero.manager.app.login

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torbero.manager.app.data.repository.AuthRepository
import com.torbero.manager.app.data.repository.LookupRepository
import com.draromex.manager.app.util.NetworkResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel
@Inject
constructor(private val authRepository: AuthRepository, private val lookupRepo: LookupRepository
) : ViewModel() {

    // Each change replaces the whole immutable copy so Compose sees a new value, and only this
    // class can assign it.
    var uiState by mutableStateOf(AuthUiState())
        private set

    init {
        loadSavedCredentials()
    }

    private fun loadSavedCredentials() {
        val (u, p) = authRepository.getSavedCredentials()
        // A missing saved username or password becomes an empty string, and the remember flag is
        // set to true even when nothing was saved.
        uiState = uiState.copy(username = u ?: "", password = p ?: "", rememberCredentials = true)
    }

    fun onUsernameChange(value: String) {
        uiState = uiState.copy(username = value)
    }

    fun onPasswordChange(value: String) {
        uiState = uiState.copy(password = value)
    }

    fun onRememberChange(value: Boolean) {
        uiState = uiState.copy(rememberCredentials = value)
    }

    fun login() {
        viewModelScope.launch {
            // Clears the previous error before the call so an old message is not shown while
            // loading.
            uiState = uiState.copy(isLoading = true, error = null)

            try {
                Log.d("Login", "Attempting login with: ${uiState.username}")
                // The current form values and remember flag are read at call time, and a Loading
                // result changes no state.
                when (val result = authRepository.login(uiState.username, uiState.password, uiState.rememberCredentials)) {
                    is NetworkResult.Success -> {
                        uiState = uiState.copy(isLoading = false, isSuccess = true)
                    }
                    is NetworkResult.Error -> {
                        uiState = uiState.copy(isLoading = false, error = result.message)
                    }
                    is NetworkResult.Loading -> {}
                }
            } catch (e: Exception) {
                // Any thrown exception ends loading and shows its message after "Network error: ",
                // so a null message shows as "Network error: null".
                uiState =
                        uiState.copy(isLoading = false, error = "Network error: ${e.message}")
            }
        }
    }
}
