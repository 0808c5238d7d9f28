/*
 * Supplies a new ScreenModel on every get. Default is the same object as Holder.instance, so
 * reading Default creates that shared provider.
 */
package app.mapping;

public final class ScreenModelProvider implements dagger.internal.Provider {
    /** The shared instance. */
    public static final ScreenModelProvider Default = Holder.instance;

    @Override
    public final Object get() {
        return new ScreenModel();
    }

    public static final class Holder {
        public static final ScreenModelProvider instance = new ScreenModelProvider();
    }
}
