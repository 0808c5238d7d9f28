/*
 * Provider whose get builds a new ViewModelFactory on every call; Holder keeps one shared
 * provider, created when Holder is first used.
 */
package kyc.questionnaire;

import dagger.internal.Provider;

public final class ViewModelFactoryProvider implements Provider {

    public static final class Holder {
        public static final ViewModelFactoryProvider instance = new ViewModelFactoryProvider();
    }

    @Override
    public final Object get() {
        return new ViewModelFactory();
    }
}
