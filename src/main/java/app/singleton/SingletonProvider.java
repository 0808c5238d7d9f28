/*
 * A Dagger provider that returns a new ProvidedInstance on every get call. One shared provider is
 * held in Holder.instance.
 */
package app.singleton;

import dagger.internal.Provider;

public final class SingletonProvider implements Provider {

    @Override
    public final Object get() {

        return new ProvidedInstance();
    }

    public static final class Holder {
        /**
         * Created when Holder is first loaded.
         */
        public static final SingletonProvider instance = new SingletonProvider();
    }
}
