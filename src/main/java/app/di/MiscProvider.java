package app.di;

import factories.ProviderBuilder;
import factories.ProviderWrapper;
import inject.Provider;
import preconditions.Preconditions2;
import providers.ProviderHolder;

/**
 * Two-case provider type for miscellaneous utility instances.
 *   0 -> singleton {@link ProviderHolder}
 *   1 -> {@link ProviderWrapper} built from a fresh {@link ProviderBuilder}
 */
public final class MiscProvider implements Provider {
    public final int kind;

    /**
     * The argument is ignored. Only the choice of this constructor sets kind 0.
     */
    public MiscProvider(TournamentDetailsHeaderKt tournamentDetailsHeaderKt) {
        this.kind = 0;
    }

    /**
     * Kind 1 builds a new ProviderWrapper around a new ProviderBuilder on every get().
     */
    public MiscProvider() {
        this.kind = 1;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                ProviderHolder holder = ProviderHolder.instance;
                Preconditions2.checkNotNull(holder);
                return holder;
            }
            default:
                return new ProviderWrapper(new ProviderBuilder());
        }
    }
}
