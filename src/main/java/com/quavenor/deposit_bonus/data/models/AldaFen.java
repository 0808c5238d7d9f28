package com.quavenor.deposit_bonus.data.models;

import java.math.BigDecimal;

/**
 * The user's deposit bonus: how much was granted, how much of the required trading is done, and
 * until when. Java, so that Kotlin callers may read each value as a property or call it.
 */
public final class AldaFen {

    private final long bonusId;
    private final AldaFenStatus status;
    private final boolean active;
    private final BigDecimal amount;
    private final BigDecimal spent;
    private final BigDecimal moneyToEnableWithdrawal;
    private final BigDecimal minRealTradeVolume;
    private final Integer wager;
    private final ValueWithCurrency depositInfo;
    private final Long timeout;
    /** Read from the server's answer; not a constructor value (0 when the answer has none). */
    private int popupInterval;

    public AldaFen(long bonusId, AldaFenStatus status, boolean active, BigDecimal amount, BigDecimal spent,
                   BigDecimal moneyToEnableWithdrawal, BigDecimal minRealTradeVolume, Integer wager,
                   ValueWithCurrency depositInfo, Long timeout) {
        this.bonusId = bonusId;
        this.status = status;
        this.active = active;
        this.amount = amount;
        this.spent = spent;
        this.moneyToEnableWithdrawal = moneyToEnableWithdrawal;
        this.minRealTradeVolume = minRealTradeVolume;
        this.wager = wager;
        this.depositInfo = depositInfo;
        this.timeout = timeout;
    }

    public long getBonusId() {
        return bonusId;
    }

    public AldaFenStatus getStatus() {
        return status;
    }

    public AldaFenStatus status() {
        return status;
    }

    /** Whether the bonus still runs (its trading target is not reached and it has not timed out). */
    public boolean isActive() {
        return active;
    }

    /** The bonus granted. */
    public BigDecimal getAmount() {
        return amount;
    }

    /** The part of the required trading volume done so far. */
    public BigDecimal getSpent() {
        return spent;
    }

    /** The money that has to be traded before withdrawals are allowed again. */
    public BigDecimal getMoneyToEnableWithdrawal() {
        return moneyToEnableWithdrawal;
    }

    /** The real trading volume the bonus requires. */
    public BigDecimal getMinRealTradeVolume() {
        return minRealTradeVolume;
    }

    /** How many times the bonus has to be traded through. */
    public Integer getWager() {
        return wager;
    }

    /** The deposit the bonus was granted for; null for a bonus given without a deposit. */
    public ValueWithCurrency getDepositInfo() {
        return depositInfo;
    }

    /** The details of the deposit the bonus was granted for: the same as {@link #getDepositInfo()}. */
    public ValueWithCurrency details() {
        return depositInfo;
    }

    /** When the bonus ends, in milliseconds since the epoch. */
    public Long getTimeout() {
        return timeout;
    }

    /** The same as {@link #isActive()}: whether the bonus still runs. */
    public boolean active() {
        return active;
    }

    /** How often the bonus's popup may be shown again in the trade room; 0 when it is not shown. */
    public int getPopupInterval() {
        return popupInterval;
    }
}
