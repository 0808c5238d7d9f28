/*
 * Supplies a new TpslLiveDataStore on every get. Holder.instance is a shared provider created when
 * Holder is first used.
 */
package app.callbacks3;

public final class FeatureProvider implements dagger.internal.Provider {

    @Override
    public final Object get() {
        return new TpslLiveDataStore();
    }

    public static final class Holder {
        public static final FeatureProvider instance = new FeatureProvider();
    }
}
