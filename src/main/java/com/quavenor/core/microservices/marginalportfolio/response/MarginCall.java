package com.quavenor.core.microservices.marginalportfolio.response;

import com.google.gson.annotations.SerializedName;

/**
 * The server's margin call on the margin balance {@code balanceId}: its equity has fallen close to
 * the margin its open positions need ({@code equity} against {@code margin}, in the balance's
 * currency). Java, so Kotlin callers may read the getters as properties or call them.
 */
public final class MarginCall {

    @SerializedName("user_balance_id")
    private final long balanceId;

    @SerializedName("equity")
    private final double equity;

    @SerializedName("margin")
    private final double margin;

    /** The margin instrument type whose balance is called (its server name, as "margin-forex"). */
    @SerializedName("instrument_type")
    private String instrumentType;

    public MarginCall(long balanceId, double equity, double margin) {
        this.balanceId = balanceId;
        this.equity = equity;
        this.margin = margin;
    }

    public long getBalanceId() {
        return balanceId;
    }

    public double equity() {
        return equity;
    }

    public double margin() {
        return margin;
    }

    public String getInstrumentType() {
        return instrumentType;
    }
}
