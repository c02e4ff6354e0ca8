/*
 * Brings NetworkModule's bindings into the graph by naming it as the only included module of this
 * otherwise empty module.
 */
package com.draromex.manager.app.di;

import dagger.Module;

@Module(
    includes = {
        NetworkModule.class
    }
)
public final class HiltWrapper_NetworkModule {
}
