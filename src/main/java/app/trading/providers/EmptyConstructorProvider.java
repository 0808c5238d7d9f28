/*
 * Returns a freshly constructed ProvidedDependency on every get(). The provider has no inputs of
 * its own, so one static instance can serve every caller.
 */
package app.trading.providers;

public final class EmptyConstructorProvider implements dagger.internal.Provider {
    @Override
    public final Object get() {
        return new ProvidedDependency();
    }

    // Holds the shared provider instance
    public static final class InstanceHolder {
        public static final EmptyConstructorProvider instance = new EmptyConstructorProvider();
    }
}
