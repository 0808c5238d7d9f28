/*
 * A Provider that builds a new ZaldaLiaViewModelFactory from the held module on every get, so
 * nothing is cached here.
 */
package zaldalia.di;

import app.suggestions.ZaldaLiaModule;

import inject.Provider;

public final class ComponentFactory implements Provider {
    public final ZaldaLiaModule module;

    public ComponentFactory(ZaldaLiaModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return new ZaldaLiaViewModelFactory(module);
    }
}
