package com.quavenor.core.microservices.internalbilling.response;

import com.quavenor.core.data.repository.VerifyRestrictionType;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * One balance of the account: its id, its type (1 real, 4 tournament, ...), the amount on it and
 * the code of its currency. Java, so Kotlin callers may read the getters as properties or call
 * them.
 */
public final class Balance {

    /** The placeholder until the balances are known. */
    public static final Balance EMPTY = new Balance(-1L, 0, null, "");

    private final long id;
    private final int type;
    private final BigDecimal amount;
    private final String currency;
    private final VerifyRestrictionType verifyRestriction;
    private final BigDecimal extraAmount;
    private final String comment;
    private final long index;

    /** A balance that the verification lets the user trade on. */
    public Balance(long id, int type, BigDecimal amount, String currency) {
        this(id, type, amount, currency, VerifyRestrictionType.ALLOW_TRADING);
    }

    public Balance(long id, int type, BigDecimal amount, String currency, VerifyRestrictionType verifyRestriction) {
        this(id, type, amount, currency, verifyRestriction, BigDecimal.ZERO);
    }

    /** A balance with an {@code extraAmount} that is shown on top of its amount. */
    public Balance(long id, int type, BigDecimal amount, String currency, VerifyRestrictionType verifyRestriction,
                   BigDecimal extraAmount) {
        this(id, type, amount, currency, verifyRestriction, extraAmount, null, 0L);
    }

    /**
     * A balance as a balance update left it: the update's {@code comment} (null when it had none)
     * and its {@code index}, the server's count of the balance's updates, so an older update is
     * not applied over a newer one.
     */
    public Balance(long id, int type, BigDecimal amount, String currency, VerifyRestrictionType verifyRestriction,
                   BigDecimal extraAmount, String comment, long index) {
        this.comment = comment;
        this.index = index;
        this.id = id;
        this.type = type;
        this.amount = amount;
        this.currency = currency;
        this.verifyRestriction = verifyRestriction;
        this.extraAmount = extraAmount;
    }

    /** The comment of the update that last changed the balance; null when it had none. */
    public String getComment() {
        return comment;
    }

    /** The server's count of the balance's updates when it was last changed; 0 before any update. */
    public long getIndex() {
        return index;
    }

    public long getId() {
        return id;
    }

    public long id() {
        return id;
    }

    public long balanceId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getBalanceType() {
        return type;
    }

    public int balanceType() {
        return type;
    }

    public int getTypeId() {
        return type;
    }

    public int typeId() {
        return type;
    }

    /** Whether this is the practice (demo) balance: type 4. */
    public boolean isDemo() {
        return type == 4;
    }

    /** Whether the user can use the balance now: its verification lets them trade on it. */
    public boolean isAvailable() {
        return verifyRestriction == VerifyRestrictionType.ALLOW_TRADING;
    }

    /** The amount on the balance; null until it is known. */
    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal amount() {
        return amount;
    }

    /** The same as {@link #getAmount()}, for the callers that read it as {@code balance}. */
    public BigDecimal getBalance() {
        return amount;
    }

    /** The amount shown on top of {@link #amount()} (zero when there is none); never null. */
    public BigDecimal extraAmount() {
        return extraAmount != null ? extraAmount : BigDecimal.ZERO;
    }

    /** The code of the balance's currency, for example "USD". */
    /** The balance's name as lists show it: the code of its currency. */
    public String getName() {
        return currency;
    }

    public String getCurrency() {
        return currency;
    }

    public String currency() {
        return currency;
    }

    public String currencyCode() {
        return currency;
    }

    /** What the account's verification allows on this balance. */
    public VerifyRestrictionType getVerifyRestriction() {
        return verifyRestriction;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Balance)) return false;
        Balance other = (Balance) o;
        return id == other.id && type == other.type && Objects.equals(amount, other.amount)
                && Objects.equals(currency, other.currency) && verifyRestriction == other.verifyRestriction;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, type, amount, currency, verifyRestriction);
    }

    @Override
    public String toString() {
        return "Balance(" + id + ", " + type + ", " + amount + " " + currency + ")";
    }
}
