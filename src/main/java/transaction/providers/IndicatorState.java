package transaction.providers;

import com.quavenor.core.microservices.configuration.response.Currency;

/**
 * What the trade room's indicators show: a {@link #primary} and a {@link #secondary} amount, both
 * in {@link #currency}.
 */
public final class IndicatorState {
    public final Currency currency;

    public final double primary;

    public final double secondary;

    public IndicatorState(Currency currency, double primary, double secondary) {
        this.currency = currency;
        this.primary = primary;
        this.secondary = secondary;
    }
}
