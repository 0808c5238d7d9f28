/*
 * Each get() returns a new PendingOrdersFactory. SingletonHolder.INSTANCE offers one shared
 * provider, created when the holder class is first used.
 */
package app.pendingorders.di;

import app.inject.Provider;

public final class PendingOrdersFactoryProvider implements Provider {

    public static final class SingletonHolder {
        public static final PendingOrdersFactoryProvider INSTANCE = new PendingOrdersFactoryProvider();
    }

    @Override
    public final Object get() {
        PendingOrdersFactory p = new PendingOrdersFactory();
        return p;
    }

}
