package com.quavenor.core.microservices.exchangerates;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * The exchange rate of a currency pair, from the exchange rates service: how much of the quote
 * currency one unit of the base currency is worth. (Java, so that its callers may read the rate as
 * {@code rate}, {@code rate()} or {@code getRate()}.)
 */
public final class ExchangeRateResponse {
    @SerializedName("base_currency")
    private final String baseCurrency;

    @SerializedName("quote_currency")
    private final String quoteCurrency;

    @SerializedName("rate")
    private final BigDecimal rate;

    public ExchangeRateResponse(String baseCurrency, String quoteCurrency, BigDecimal rate) {
        this.baseCurrency = baseCurrency;
        this.quoteCurrency = quoteCurrency;
        this.rate = rate;
    }

    public String getBaseCurrency() {
        return baseCurrency;
    }

    public String getQuoteCurrency() {
        return quoteCurrency;
    }

    /** The rate from the base to the quote currency; zero until the service has sent one. */
    public BigDecimal getRate() {
        return rate != null ? rate : BigDecimal.ZERO;
    }

    public BigDecimal rate() {
        return getRate();
    }

    /** Base to quote: the same as {@link #getRate()}. */
    public BigDecimal getForwardRate() {
        return getRate();
    }

    /** Quote to base: one over the rate, or zero while there is no rate. */
    public BigDecimal getBackwardRate() {
        BigDecimal value = getRate();
        return value.signum() == 0 ? BigDecimal.ZERO : BigDecimal.ONE.divide(value, MathContext.DECIMAL64);
    }

    /** The rate in {@code dir}: base to quote ({@link #getForwardRate()}) or quote to base ({@link #getBackwardRate()}). */
    public BigDecimal getRate(com.quavenor.core.data.repository.DirConvertation dir) {
        return dir == com.quavenor.core.data.repository.DirConvertation.BACKWARD ? getBackwardRate() : getForwardRate();
    }
}
