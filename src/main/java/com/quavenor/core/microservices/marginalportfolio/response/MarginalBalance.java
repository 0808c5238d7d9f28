package com.quavenor.core.microservices.marginalportfolio.response;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The margin side of a balance: what it holds with open positions counted in ([equity]), what
 * is still free to open new ones, the open pnl and what may be withdrawn. Java, so Kotlin
 * callers may read the getters as properties or call them.
 */
public final class MarginalBalance {

    private final long id;
    private final String currency;
    private final BigDecimal amount;
    private final BigDecimal equity;
    private final BigDecimal freeMargin;
    private final BigDecimal pnl;
    private final BigDecimal available;
    private final List<PositionPnl> positionPnls;

    public MarginalBalance(long id, String currency, BigDecimal amount, BigDecimal equity, BigDecimal freeMargin,
                           BigDecimal pnl, BigDecimal available) {
        this(id, currency, amount, equity, freeMargin, pnl, available, Collections.emptyList());
    }

    public MarginalBalance(long id, String currency, BigDecimal amount, BigDecimal equity, BigDecimal freeMargin,
                           BigDecimal pnl, BigDecimal available, List<PositionPnl> positionPnls) {
        this.positionPnls = positionPnls;
        this.id = id;
        this.currency = currency;
        this.amount = amount;
        this.equity = equity;
        this.freeMargin = freeMargin;
        this.pnl = pnl;
        this.available = available;
    }

    /** The balance's total with its open positions counted in: the same as its equity. */
    public BigDecimal total() {
        return equity;
    }

    /** The id of the balance this belongs to. */
    public long getId() {
        return id;
    }

    /** The code of the balance's currency. */
    public String getCurrency() {
        return currency;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal amount() {
        return amount;
    }

    public BigDecimal getEquity() {
        return equity;
    }

    public BigDecimal getFreeMargin() {
        return freeMargin;
    }

    /** The pnl of the open positions; null until known. */
    public BigDecimal getPnl() {
        return pnl;
    }

    /** What may be withdrawn; null until known. */
    public BigDecimal getAvailable() {
        return available;
    }

    /** The open pnl of each of the balance's positions; null when the server sent none. */
    public List<PositionPnl> getPositionPnls() {
        return positionPnls;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MarginalBalance)) return false;
        MarginalBalance other = (MarginalBalance) o;
        return id == other.id && Objects.equals(currency, other.currency) && Objects.equals(amount, other.amount)
                && Objects.equals(equity, other.equity) && Objects.equals(freeMargin, other.freeMargin)
                && Objects.equals(pnl, other.pnl) && Objects.equals(available, other.available)
                && Objects.equals(positionPnls, other.positionPnls);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, currency, amount, equity, freeMargin, pnl, available, positionPnls);
    }
}
