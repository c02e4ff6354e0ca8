/*
 * Calls GostTableLoader once with the application context and shares the resulting map as a
 * singleton; the load runs on whichever thread first injects the map.
 */
package com.draromex.manager.app.di

import android.content.Context
import com.draromex.manager.app.data.source.assets.GostTableLoader
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object GostModule {

    @Provides
    @Singleton
    fun provideGostTable(
        @ApplicationContext context: Context
    ): Map<Pair<Int, Double>, Double> {
        // Injection points must request exactly Map<Pair<Int, Double>, Double> to receive this
        // map.
        return GostTableLoader.load(context)
    }
}
