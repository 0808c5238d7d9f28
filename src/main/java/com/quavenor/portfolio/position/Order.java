package com.quavenor.portfolio.position;

import com.quavenor.core.data.model.InstrumentType;
import com.quavenor.core.microservices.trading.response.order.OrderStatus;
import com.quavenor.core.microservices.trading.response.order.OrderType;

/**
 * A pending order of the portfolio. Java, so Kotlin callers may read the getters as properties or
 * call them. Amounts are in the balance's currency. Screens get it in their arguments as a
 * Parcelable.
 */
public interface Order extends android.os.Parcelable {

    /** The portfolio's id of the order. */
    String getId();

    /** The trading service's id of the order. */
    long numericId();

    default long orderId() {
        return numericId();
    }

    /** The position the order belongs to, or 0 before it opened one. */
    /** When the order was placed. */
    long createTime();

    /** The same as {@link #createTime()}. */
    default long getCreateTime() {
        return createTime();
    }

    long positionId();

    long getBalance();

    InstrumentType getInstrumentType();

    String getInstrumentId();

    int getAssetId();

    default int getActiveId() {
        return getAssetId();
    }

    OrderType getType();

    OrderStatus getStatus();

    /** Why the server rejected the order, or null. */
    String getRejectStatus();

    /** True for a buy (call, long) order. */
    boolean isCall();

    default boolean isLong() {
        return isCall();
    }

    boolean isClosed();

    int leverage();

    /** The order's leverage as the multiplier its rows show and its prices are quoted for. */
    default long multiplier() {
        return leverage();
    }

    double getCount();

    /** The same as {@link #getCount()}. */
    default double getQuantity() {
        return getCount();
    }

    double getPrice();

    default double price() {
        return getPrice();
    }

    /** The price a stop order triggers at: the order's price. */
    default double stopPrice() {
        return getPrice();
    }

    /** The price a limit order is placed at: the order's price. */
    default double limitPrice() {
        return getPrice();
    }

    /** What the order's quantity costs at the order's own price. */
    default double openCost() {
        return getCount() * getPrice();
    }

    double getInvestment();

    default double amount() {
        return getInvestment();
    }

    /** The same as {@link #amount()}. */
    default double getAmount() {
        return amount();
    }

    /** The stop loss as an amount of money; -1 when there is none. */
    double getStopLossAmount();

    /** The stop loss price level, or null when the order has none. */
    Double stopLoss();

    /** The take profit price level, or null when the order has none. */
    Double takeProfit();

    /** The take profit and stop loss price levels, first and second; each null when not set. */
    default kotlin.Pair<Double, Double> tpsl() {
        return new kotlin.Pair<>(takeProfit(), stopLoss());
    }

    /** The trailing stop's distance from the price; above 0 when the stop loss trails the price. */
    double getTrailingStopDistance();

    /** How the stop loss level is given, or null when the order does not say. */
    com.quavenor.core.microservices.trading.response.position.TPSLKind getStopLossKind();

    long expirationTypeValue();

    /** The order's duration in milliseconds, as its details show it. */
    long getDuration();
}
