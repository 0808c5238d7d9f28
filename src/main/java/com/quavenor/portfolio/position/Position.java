package com.quavenor.portfolio.position;

import com.quavenor.core.data.model.InstrumentType;
import com.quavenor.core.data.model.PnlStatus;
import com.quavenor.core.microservices.portfolio.response.CurrencyConversionModel;
import com.quavenor.core.microservices.trading.response.order.OrderSide;
import com.quavenor.core.microservices.trading.response.position.CloseReason;
import com.quavenor.core.ui.widget.recyclerview.adapter.diff.Identifiable;
import androidx.annotation.NonNull;

import java.util.List;

/**
 * A position of the portfolio, open or closed, whatever the instrument. Java, so Kotlin callers
 * may read the getters as properties or call them. Amounts are in the balance's currency; times
 * are in milliseconds.
 */
public interface Position extends Identifiable {

    /** The portfolio's id of the position: its {@link Identifiable} id, by which the close tasks know it. */
    @NonNull
    String getId();

    /** The trading service's id of the position. */
    long getPositionId();

    default long positionId() {
        return getPositionId();
    }

    /** The id the position has outside the portfolio (the deal's id). */
    long externalId();

    long getBalanceId();

    InstrumentType getInstrumentType();

    default boolean isMarginal() {
        return getInstrumentType().isMarginal();
    }

    default boolean isMargin() {
        return isMarginal();
    }

    /** The id of the instrument the position was opened on. */
    String getInstrumentId();

    int getAssetId();

    default int getActiveId() {
        return getAssetId();
    }

    default int activeId() {
        return getAssetId();
    }

    long getBetId();

    /** True for a buy (call, long) position. */
    boolean isBuy();

    /** Buy or sell, as [isBuy] says. */
    default OrderSide side() {
        return isBuy() ? OrderSide.BUY : OrderSide.SELL;
    }

    default boolean isLong() {
        return isBuy();
    }

    /** True for a deal on the price going up: a buy, as [isBuy] says. */
    default boolean isCall() {
        return isBuy();
    }

    boolean isClosed();

    /** True while the position is open: the opposite of {@link #isClosed()}. */
    default boolean isOpen() {
        return !isClosed();
    }

    /** The same as {@link #isOpen()}: the position still runs. */
    default boolean isActive() {
        return isOpen();
    }

    /** When the position was closed; 0 while it is open. */
    long closeTime();

    /** Why the position was closed; null while it is open. */
    CloseReason getCloseReason();

    default CloseReason closeReason() {
        return getCloseReason();
    }

    /** The server's name for [getCloseReason]. */
    String closeReasonCode();

    boolean isOvernight();

    int leverage();

    /** How many units the position holds. */
    double getCount();

    default double count() {
        return getCount();
    }

    default double getQuantity() {
        return getCount();
    }

    default double quantity() {
        return getCount();
    }

    /** The amount put into the position. */
    double getInvestment();

    default double investment() {
        return getInvestment();
    }

    default double invest() {
        return getInvestment();
    }

    /** The amount put into the position: the same as {@link #getInvestment()}. */
    default double getInvestAmount() {
        return getInvestment();
    }

    double getAmount();

    String getCurrency();

    default String getCurrencyCode() {
        return getCurrency();
    }

    /** The amount and currency the position was opened with, before conversion. */
    double getOpenAmount();

    String getOpenAmountCurrency();

    CurrencyConversionModel currencyConversionModel();

    /** What was spent on the position, fees included. */
    double spentAmount();

    /** What the position is worth now. */
    double currentAmount();

    /** The volume traded on the position: the amount put into it. */
    default double turnover() {
        return getInvestment();
    }

    double getPnl();

    default double pnl() {
        return getPnl();
    }

    /**
     * How the position ended: rolled over when the server's close reason says so, else by the sign
     * of its pnl.
     */
    default PnlStatus pnlStatus() {
        if (ROLLOVER_REASON.equals(closeReasonCode())) {
            return PnlStatus.ROLLOVER;
        }
        double pnl = getPnl();
        return pnl > 0 ? PnlStatus.PROFIT : pnl < 0 ? PnlStatus.LOSS : PnlStatus.EQUAL;
    }

    /** The server's close reason of a position rolled over to a later expiration. */
    String ROLLOVER_REASON = "rollover";

    /** The pnl less commissions and fees. */
    double getPnlNet();

    double realizedPnl();

    double profit();

    double commission();

    double fee();

    double overnightFee();

    /** The swap charged for holding the position overnight: its overnight fee. */
    default double swap() {
        return overnightFee();
    }

    /** The margin the position holds. */
    double margin();

    /** What a short (sell) position pays out while held, such as dividends; 0 for none. */
    double shortPayout();

    double openPrice();

    /** The same as {@link #openPrice()}. */
    default double getOpenPrice() {
        return openPrice();
    }

    /** The price the position opened at: the same as {@link #openPrice()}. */
    default double getOpenValue() {
        return openPrice();
    }

    /** The position's price for its TP/SL levels: the same as {@link #openPrice()}. */
    default double getPrice() {
        return openPrice();
    }

    /** The open price as shown, with the asset's precision. */
    String getFormattedOpenQuote();

    /** The asset's precision: the digits after the point in {@link #getFormattedOpenQuote()}. */
    default int precision() {
        String quote = getFormattedOpenQuote();
        int point = quote == null ? -1 : quote.lastIndexOf('.');
        return point < 0 ? 0 : quote.length() - point - 1;
    }

    /** The position as it stands now, for screens that show it without following its changes. */
    default Position snapshot() {
        return this;
    }

    double getCurrentPrice();

    /** The same as {@link #getCurrentPrice()}. */
    default double currentPrice() {
        return getCurrentPrice();
    }

    double closePrice();

    /** When the position was created: its open time. */
    default long createTime() {
        return getOpenTime();
    }

    long getOpenTime();

    default long openTime() {
        return getOpenTime();
    }

    /** How long the position has been (or was) open. */
    long duration();

    /** The same as {@link #duration()}. */
    default long getDuration() {
        return duration();
    }

    /** The same as {@link #createTime()}. */
    default long getCreateTime() {
        return createTime();
    }

    /** Whether the position sells (is short): the opposite of {@link #isBuy()}. */
    default boolean isShort() {
        return !isBuy();
    }

    /** What a rollover's commission is worked out on: the money invested in the position. */
    default double commissionBase() {
        return getInvestment();
    }

    /** When the position expires; 0 for one that doesn't. */
    long getExpirationTime();

    /** Where the position's time span begins: its open time. */
    default long startTime() {
        return getOpenTime();
    }

    /** Where the position's time span ends: its expiration time. */
    default long endTime() {
        return getExpirationTime();
    }

    /** The expiration's length in seconds. */
    long getExpirationPeriod();

    /** The same as {@link #getExpirationPeriod()}. */
    default long expirationPeriod() {
        return getExpirationPeriod();
    }

    /** The same as {@link #getExpirationTime()}. */
    default long expirationTime() {
        return getExpirationTime();
    }

    /** The value [com.quavenor.core.data.model.ExpirationType] is made from. */
    long getExpirationTypeValue();

    boolean hasStopLoss();

    /** The stop loss price; meaningful only when [hasStopLoss]. */
    double stopLoss();

    boolean hasTakeProfit();

    double takeProfit();

    /** True when a take profit or a stop loss is set on the position. */
    default boolean isTpsl() {
        return hasStopLoss() || hasTakeProfit();
    }

    /** The take profit and stop loss price levels set now, first and second; each null when not set. */
    default kotlin.Pair<Double, Double> getCurrentTpsl() {
        return new kotlin.Pair<>(hasTakeProfit() ? takeProfit() : null, hasStopLoss() ? stopLoss() : null);
    }

    /** The TP/SL state of the position: the levels set now, as {@link #getCurrentTpsl()}. */
    default kotlin.Pair<Double, Double> tpslState() {
        return getCurrentTpsl();
    }

    /** The ids of the orders that opened and changed the position. */
    List<Long> orderIds();

    /** Which way an option position was bought; margin positions answer UNKNOWN. */
    com.quavenor.core.data.model.Direction direction();

    /** The multiplier the position was opened with: its leverage. */
    default int multiplier() {
        return leverage();
    }

    /** The stop loss in the kind it was set in (a percent for the panels); meaningful only when {@link #hasStopLoss()}. */
    double stopLossValue();

    /** The take profit in the kind it was set in; meaningful only when {@link #hasTakeProfit()}. */
    double takeProfitValue();

    /** What an option position pays out when it closes in the money. */
    double payoutValue();

    /** The limit an option's header shows beside its open price: what it pays out, {@link #payoutValue()}. */
    default double getLimitValue() {
        return payoutValue();
    }

    /** The custodial fee charged on the position so far. */
    double custodialFee();

    /** Whether the position may be rolled over to the next period. */
    boolean isRolloverAvailable();

    /** Whether the position's margin is isolated (held for it alone) rather than cross (shared by the balance). */
    boolean isIsolated();

    /** The same as {@link #isIsolated()}. */
    default boolean isIsolatedMargin() {
        return isIsolated();
    }

    /** Whether the position was rolled over: the server's close reason says so ({@link #ROLLOVER_REASON}). */
    default boolean isRolledOver() {
        return ROLLOVER_REASON.equals(closeReasonCode());
    }

    /** The kind its take profit and stop loss are set in; a percent, as the panels show them, unless told otherwise. */
    default com.quavenor.core.microservices.trading.response.position.TPSLKind getTpslKind() {
        return com.quavenor.core.microservices.trading.response.position.TPSLKind.PERCENT;
    }

    /** True when its take profit and stop loss are set in pips. */
    default boolean getTpslByPips() {
        return getTpslKind() == com.quavenor.core.microservices.trading.response.position.TPSLKind.PIPS;
    }

    /** How its loss limit is set: a plain stop loss unless told otherwise. */
    default com.quavenor.LossLimitType getLossLimitType() {
        return com.quavenor.LossLimitType.STOP_LOSS;
    }

    /** The position seen as an option: the option's id is the position's id. */
    default OptionInfo getOption() {
        return new OptionInfo(positionId());
    }

    /** The position seen as a trading (margin) position: the orders that opened and changed it. */
    default TradingPositionInfo getTradingPosition() {
        return new TradingPositionInfo(orderIds());
    }

    /** An option position's id. */
    final class OptionInfo {
        private final long id;

        public OptionInfo(long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }
    }

    /** The ids of the orders of a trading position. */
    final class TradingPositionInfo {
        private final List<Long> orderIds;

        public TradingPositionInfo(List<Long> orderIds) {
            this.orderIds = orderIds;
        }

        public List<Long> getOrderIds() {
            return orderIds;
        }
    }
}
