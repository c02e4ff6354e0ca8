package com.torbero.manager.app.data.userdata

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the saved access token as "Authorization: Bearer <token>". Without a saved token the
 * request goes out unchanged.
 */
class AuthInterceptor(
    private val prefs: AuthPreferences
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = prefs.getToken()
        val request = if (token.isNullOrBlank()) {
            chain.request()
        } else {
            chain.request().newBuilder()
                .header("Authorization", "Bearer $token")
                .build()
        }
        return chain.proceed(request)
    }
}
