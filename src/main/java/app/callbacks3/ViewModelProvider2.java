/*
 * Supplies a new AppBackgroundState on every get. Holder.instance is a shared provider created on
 * first use of Holder.
 */
package app.callbacks3;

public final class ViewModelProvider2 implements dagger.internal.Provider {

    @Override
    public final Object get() {
        return new AppBackgroundState();
    }

    public static final class Holder {
        public static final ViewModelProvider2 instance = new ViewModelProvider2();
    }
}
