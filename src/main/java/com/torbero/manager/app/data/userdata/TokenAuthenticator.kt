package com.torbero.manager.app.data.userdata

import com.torbero.manager.app.data.repository.AuthRepository
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Called by OkHttp on a 401: logs in again with the saved credentials through
 * AuthRepository.refreshToken() and repeats the request once with the new token. When the
 * re-login fails (refreshToken then asks for re-authentication) or the repeated request gets a
 * 401 again, it gives up and the 401 reaches the caller.
 */
class TokenAuthenticator @Inject constructor(
    private val prefs: AuthPreferences,
    private val repository: AuthRepository
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.priorResponse != null) return null

        val refreshed = runBlocking { repository.refreshToken() }
        val token = prefs.getToken()
        if (!refreshed || token.isNullOrBlank()) return null

        return response.request.newBuilder()
            .header("Authorization", "Bearer $token")
            .build()
    }
}
