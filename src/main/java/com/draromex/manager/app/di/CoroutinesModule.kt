/*
 * Supplies dispatchers and an app-wide scope under qualifiers, so callers choose one by
 * annotation. The dispatcher providers are unscoped but return the shared Dispatchers objects. The
 * singleton scope runs on Default with a SupervisorJob, so a failing child does not cancel its
 * siblings.
 */
package com.draromex.manager.app.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
object CoroutinesModule {
    @IoDispatcher
    @Provides
    fun providesIODispatcher(): CoroutineDispatcher =
        Dispatchers.IO

    @DefaultDispatcher
    @Provides
    fun providesDefaultDispatcher(): CoroutineDispatcher =
        Dispatchers.Default

    @ApplicationScope
    @Provides
    @Singleton
    fun providesCoroutineScope(
        @DefaultDispatcher dispatcher: CoroutineDispatcher
    ): CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher)
}
