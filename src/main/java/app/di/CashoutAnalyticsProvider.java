/*
 * Returns from get a value chosen by the kind fixed at construction. Kind 0 null-checks a
 * TournamentDetailsHeaderKt source and yields the ConfigurationRepository singleton, and any other
 * kind builds a new CashoutAnalytics.
 */
package app.di;

import analytics.Analytics;
import app.account.ConfigurationRepository;
import app.cashout.factory.CashoutComponentBuilder;
import com.quavenor.deposit.dark.cashout.presentation.CashoutAnalytics;
import inject.Provider;

public final class CashoutAnalyticsProvider implements Provider {
    public final int kind;
    public final Object source;

    public CashoutAnalyticsProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ((TournamentDetailsHeaderKt) this.source).getClass();
                return ConfigurationRepository.INSTANCE;
            default:
                // Needs source to be a CashoutComponentBuilder.AnalyticsHolder, or the cast throws
                // ClassCastException.
                return new CashoutAnalytics((Analytics) ((CashoutComponentBuilder.AnalyticsHolder) this.source).get());
        }
    }
}
