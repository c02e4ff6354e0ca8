package com.draromex.manager.app.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

/**
 * Qualifier for the mutex that guards warehouse operations.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class WarehouseOperationMutex
