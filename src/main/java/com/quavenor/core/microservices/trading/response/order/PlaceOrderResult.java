package com.quavenor.core.microservices.trading.response.order;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.quavenor.core.microservices.portfolio.response.PortfolioOrder;

/**
 * The server's answer to a place-order request: the order it has made. Java, so that Kotlin
 * callers read it both as the property {@code order} and through {@code getOrder()}.
 */
public final class PlaceOrderResult {
    @Nullable
    @SerializedName("order")
    private final PortfolioOrder order;

    public PlaceOrderResult(@Nullable PortfolioOrder order) {
        this.order = order;
    }

    /** The placed order; null when the answer carries none. */
    @Nullable
    public PortfolioOrder getOrder() {
        return order;
    }
}
