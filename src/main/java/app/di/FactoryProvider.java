package app.di;

import app.cashout.factory.CashoutComponentBuilder;
import app.dispatch4.BillingSource;
import com.quavenor.deposit.dark.cashout.domain.PromocodeUseCaseImpl;
import domain.DomainFactory;
import inject.Provider;

/**
 * Two-case Provider type that either builds a {@link com.quavenor.deposit.dark.cashout.domain.PromocodeUseCaseImpl}
 * from a {@link CashoutComponentBuilder.CashoutCashboxModule2} or a new {@link DomainFactory}
 * after checking its {@link TournamentDetailsHeaderKt}.
 */
public final class FactoryProvider implements Provider {
    public final int kind;
    public final Object source;

    /**
     * source must match kind: a TournamentDetailsHeaderKt for 0, a
     * CashoutComponentBuilder.CashoutCashboxModule2 otherwise. A mismatch throws
     * ClassCastException in get().
     */
    public FactoryProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ((TournamentDetailsHeaderKt) this.source).getClass();
                // A new DomainFactory is built on every call.
                return new DomainFactory();
            default:
                return new PromocodeUseCaseImpl((BillingSource) ((CashoutComponentBuilder.CashoutCashboxModule2) this.source).get());
        }
    }
}
