/*
 * Creates a new KeyboardUtils on every get; Holder keeps one shared ServiceFactory for reuse.
 */
package app.di;

import inject.Provider;

public final class ServiceFactory implements Provider {
    public static final class Holder {
        public static final ServiceFactory instance = new ServiceFactory();
    }

    @Override
    public final Object get() {
        return new KeyboardUtils();
    }
}
