/*
 * Qualifier that selects the Dispatchers.IO binding supplied by CoroutinesModule.
 */
package com.draromex.manager.app.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IoDispatcher
