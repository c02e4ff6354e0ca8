package com.draromex.manager.app.ui.manager.addeditrequestsmanager

import kotlin.jvm.internal.Lambda

/**
 * Default item key provider for the lumber list; supplies no key.
 */
class NullItemKey : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {

    /**
     * A null key for every item leaves the lazy list keyed by position.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }

    companion object {
        /**
         * One shared instance, since the provider holds no state.
         */
        @JvmField
        val INSTANCE = NullItemKey()
    }
}
