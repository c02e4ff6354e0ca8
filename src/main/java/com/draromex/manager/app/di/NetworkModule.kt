/*
 * Builds the shared networking objects for Dagger: a configured Json, the auth helpers,
 * SyncManager, one OkHttp client and a Coil image loader. AuthPreferences and AuthRepository feed
 * AuthInterceptor, TokenAuthenticator and ForbiddenLogoutInterceptor, which okHttpCallFactory
 * chains into one client. imageLoader reuses that client, so image downloads pass through the same
 * interceptors. Each binding is @Singleton, so every consumer in the component shares one
 * instance.
 */
package com.draromex.manager.app.di

import android.content.Context

import androidx.tracing.trace

import coil.ImageLoader
import coil.decode.SvgDecoder

import com.torbero.manager.app.data.repository.AuthRepository
import com.torbero.manager.app.data.repository.LookupRepository
import com.torbero.manager.app.data.repository.ReceiptsRepository
import com.torbero.manager.app.data.repository.RequestRepository
import com.torbero.manager.app.data.repository.SaleRepository
import com.torbero.manager.app.data.repository.WarehouseRepository
import com.torbero.manager.app.data.userdata.AuthInterceptor
import com.torbero.manager.app.data.userdata.AuthPreferences
import com.torbero.manager.app.data.userdata.TokenAuthenticator
import com.torbero.manager.app.sync.SyncManager
import com.draromex.manager.app.data.repository.EditWarehouseBoardRepository
import com.draromex.manager.app.data.repository.EditWarehouseLogRepository
import com.draromex.manager.app.data.repository.WarehouseTimberRepository
import com.draromex.manager.app.data.userdata.ForbiddenLogoutInterceptor

import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import kotlinx.serialization.json.Json

import okhttp3.Call
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor

import timber.log.Timber

@Module
internal object NetworkModule {

    @Singleton
    @Provides
    fun providesNetworkJson(): Json = Json {
        // Properties still holding their default values are written out, so every field is sent.
        encodeDefaults = true
        // Keys in the input that have no matching property are skipped instead of failing
        // decoding.
        ignoreUnknownKeys = true
        // Null properties are written as explicit null rather than dropped from the output.
        explicitNulls = true
        // A null for a non-nullable property that has a default, or an enum name the app does not
        // know, decodes to the property's default instead of throwing.
        coerceInputValues = true
        // @JsonNames alternatives are not consulted, so input matches only each property's serial
        // name.
        useAlternativeNames = false
    }

    @Provides
    @Singleton
    fun provideAuthPreferences(
        @ApplicationContext context: Context,
    ): AuthPreferences = AuthPreferences(context)

    @Provides
    @Singleton
    fun provideSyncManager(
        receiptRepository: ReceiptsRepository,
        requestRepository: RequestRepository,
        salesRepository: SaleRepository,
        authRepository: AuthRepository,
        warehouseRepository: WarehouseRepository,
        warehouseTimberRepository: WarehouseTimberRepository,
        lookupRepo: LookupRepository,
        editWarehouseBoardRepository: EditWarehouseBoardRepository,
        editWarehouseLogRepository: EditWarehouseLogRepository,
        @ApplicationContext context: Context,
    ): SyncManager = SyncManager(
        receiptRepository = receiptRepository,
        requestRepository = requestRepository,
        salesRepository = salesRepository,
        authRepository = authRepository,
        warehouseRepository = warehouseRepository,
        warehouseTimberRepository = warehouseTimberRepository,
        lookupRepo = lookupRepo,
        editWarehouseBoardRepository = editWarehouseBoardRepository,
        editWarehouseLogRepository = editWarehouseLogRepository,
        context = context,
    )

    /**
     * Bound to the bare Interceptor type, which is the type okHttpCallFactory asks for in its
     * forbiddenLogoutInterceptor parameter.
     */
    @Provides
    @Singleton
    fun provideForbiddenLogoutInterceptor(
        authRepository: AuthRepository
    ): Interceptor = ForbiddenLogoutInterceptor(authRepository)

    @Provides
    @Singleton
    fun provideAuthInterceptor(prefs: AuthPreferences): AuthInterceptor =
        AuthInterceptor(prefs)

    /**
     * OkHttp calls this authenticator when a response comes back 401.
     */
    @Provides
    @Singleton
    fun provideTokenAuthenticator(
        prefs: AuthPreferences,
        repository: AuthRepository
    ): TokenAuthenticator = TokenAuthenticator(prefs, repository)

    @Singleton
    @Provides
    fun okHttpCallFactory(
        authInterceptor: AuthInterceptor,
        tokenAuthenticator: TokenAuthenticator,
        forbiddenLogoutInterceptor: Interceptor,
    ): Call.Factory = trace("OkHttpClient") {
        // Logs each request and response, bodies included, through Timber.
        val logging = HttpLoggingInterceptor { message ->
            Timber.tag("OkHttp").d(message)
        }.apply { level = HttpLoggingInterceptor.Level.BODY }

        // Application interceptors run in the order added: forbiddenLogoutInterceptor is
        // outermost, then authInterceptor, then logging, so the logged request already carries
        // authInterceptor's changes. Authenticator retries happen further down the chain, so each
        // interceptor sees the original request and only the final response. OkHttp requires
        // HTTP_1_1 in this protocol list. The pool keeps at most 5 idle connections and drops each
        // after 5 idle minutes. Each 30-second timeout covers connecting or a single read or
        // write, not the whole call.
        OkHttpClient.Builder()
            .addInterceptor(forbiddenLogoutInterceptor)
            .addInterceptor(authInterceptor)
            .authenticator(tokenAuthenticator)
            .addInterceptor(logging)
            .protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
            .connectionPool(ConnectionPool(5, 5, TimeUnit.MINUTES))
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    @Provides
    @Singleton
    fun imageLoader(
        okHttpCallFactory: dagger.Lazy<Call.Factory>,
        @ApplicationContext application: Context,
    ): ImageLoader = trace("NiaImageLoader") {
        // The dagger.Lazy inside the callFactory lambda defers creating the OkHttp client until
        // Coil first needs the network. respectCacheHeaders(false) makes Coil keep and reuse
        // disk-cached responses regardless of HTTP cache headers.
        ImageLoader.Builder(application)
            .callFactory { okHttpCallFactory.get() }
            .components {
                // Adds SVG decoding alongside Coil's built-in bitmap decoders.
                add(SvgDecoder.Factory())
            }
            .respectCacheHeaders(false)
            .build()
    }

}
