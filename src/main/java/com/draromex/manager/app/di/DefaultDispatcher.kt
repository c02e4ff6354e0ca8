/*
 * Qualifier that selects the Dispatchers.Default binding, which is also the dispatcher the
 * application scope runs on.
 */
package com.draromex.manager.app.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultDispatcher
