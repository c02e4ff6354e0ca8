/*
 * Passes each request down the OkHttp chain and, on a 403 answer, calls logout on the auth
 * repository, swallowing any exception from it, then returns the untouched response so callers
 * still see the 403.
 */
package com.draromex.manager.app.data.userdata

import com.torbero.manager.app.data.repository.AuthRepository
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class ForbiddenLogoutInterceptor @Inject constructor(
    private val authRepository: AuthRepository
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 403) {
            runCatching { authRepository.logout() }
        }
        return response
    }
}
