/*
 * Provides one unqualified singleton Mutex, so every class that injects a Mutex shares it and
 * their locked sections run one at a time.
 */
package com.draromex.manager.app.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex

@Module
object ConcurrencyModule {
    @Provides
    @Singleton
    fun provideWarehouseOperationMutex(): Mutex =
        Mutex()
}
