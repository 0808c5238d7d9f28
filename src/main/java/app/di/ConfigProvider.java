/*
 * Returns the static BalanceSource instance once owner passes a null check.
 */
package app.di;

import auth.BalanceSource;
import inject.Provider;

public final class ConfigProvider implements Provider {
    public final TournamentDetailsHeaderKt owner;

    public ConfigProvider(TournamentDetailsHeaderKt owner) {
        this.owner = owner;
    }

    @Override
    public final Object get() {
        // A null owner throws NullPointerException; the result is unused.
        owner.getClass();
        return BalanceSource.instance;
    }
}
