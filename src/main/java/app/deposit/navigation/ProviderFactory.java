/*
 * A Provider that returns a fresh BackNavigationEvent on every get. One shared instance of the
 * provider sits in the nested holder.
 */
package app.deposit.navigation;

import inject.Provider;

public final class ProviderFactory implements Provider {

    @Override
    public final Object get() {
        return new BackNavigationEvent();
    }

    public static final class InstanceHolder {

        public static final ProviderFactory INSTANCE = new ProviderFactory();
    }
}
