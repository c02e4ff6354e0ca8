/*
 * Delegates call creation to a dagger Lazy OkHttp Call.Factory, so the factory is only obtained
 * when the first request is made.
 */
package com.torbero.manager.app.data.source.network.retrofit

import dagger.Lazy
import okhttp3.Call
import okhttp3.Request

internal class LazyCallFactory(private val okhttpCallFactory: Lazy<Call.Factory>) : Call.Factory {
    /**
     * Dagger's Lazy yields the same factory instance on every get after the first.
     */
    override fun newCall(request: Request): Call = okhttpCallFactory.get().newCall(request)
}
