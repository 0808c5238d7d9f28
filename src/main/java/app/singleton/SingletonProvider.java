package app.singleton;

import po.c_2;

/**
 * Holder.instance is created once, on first access to Holder.
 */
public final class SingletonProvider implements c_2 {

    @Override
    public final Object get() {

        return new ProvidedInstance();
    }

    public static final class Holder {
        public static final SingletonProvider instance = new SingletonProvider();
    }
}
