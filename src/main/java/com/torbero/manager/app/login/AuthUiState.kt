/*
 * Holds the login form's field values, remember flag, loading, success and error state.
 */
package com.torbero.manager.app.login

data class AuthUiState(
        val username: String = "",
        val password: String = "",
        val rememberCredentials: Boolean = true,
        val isLoading: Boolean = false,
        val isSuccess: Boolean = false,
        val error: String? = null
)
