package com.quavenor.core.microservices.marginalportfolio.response;

import com.google.gson.annotations.SerializedName;

/**
 * The open pnl of one margin position ({@code id}), in its balance's currency, as the margin
 * balance reports it. Java, so Kotlin callers may read the getters as properties or call them.
 */
public final class PositionPnl {

    @SerializedName("id")
    private final long id;

    @SerializedName("pnl")
    private final double pnl;

    public PositionPnl(long id, double pnl) {
        this.id = id;
        this.pnl = pnl;
    }

    /** The id of the position. */
    public long getId() {
        return id;
    }

    public double getPnl() {
        return pnl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PositionPnl)) return false;
        PositionPnl other = (PositionPnl) o;
        return id == other.id && Double.compare(pnl, other.pnl) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Long.hashCode(id) + Double.hashCode(pnl);
    }
}
