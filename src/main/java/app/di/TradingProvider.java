/*
 * Returns PositionsStreamProvider.INSTANCE from get after a null check on owner.
 */
package app.di;

import app.positions.stream.PositionsStreamProvider;
import inject.Provider;

public final class TradingProvider implements Provider {
    /**
     * Must be non-null, since every get dereferences it.
     */
    public final TournamentDetailsHeaderKt owner;

    public TradingProvider(TournamentDetailsHeaderKt owner) {
        this.owner = owner;
    }

    @Override
    public final Object get() {
        owner.getClass();
        return PositionsStreamProvider.INSTANCE;
    }
}
