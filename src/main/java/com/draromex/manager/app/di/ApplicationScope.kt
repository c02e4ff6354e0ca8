/*
 * Qualifier that selects the singleton app-wide CoroutineScope built in CoroutinesModule.
 */
package com.draromex.manager.app.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
