/*
 * Binds the NetworkDataSource interface to ForAcNetworkDataSource as one singleton, so every
 * consumer of the interface gets the same instance.
 */
package com.draromex.manager.app.di

import com.torbero.manager.app.data.source.network.NetworkDataSource
import com.torbero.manager.app.data.source.network.retrofit.ForAcNetworkDataSource
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class DataSourceModule {

    @Binds
    @Singleton
    abstract fun bindLumberNetworkDataSource(
        dataSource: ForAcNetworkDataSource
    ): NetworkDataSource
}
