package com.quavenor.core.microservices.quotes.response;

import java.util.Objects;

/**
 * One candle of an asset's quotes: [size] seconds long, from [from] to [to], last updated at [at]
 * (times as the quotes service sends them), with its open, close, min and max, the same
 * for the ask and bid sides, the volume, the current value, ask and bid, and the market's phase.
 * Java, so Kotlin callers may read the getters as properties or call them.
 */
public final class Candle {

    /** The candle sizes (seconds) the charts offer; the first is the default. */
    public static final int[] SIZES = {1, 5, 10, 15, 30, 60, 120, 300, 600, 900, 1800, 3600, 7200, 14400, 28800,
            43200, 86400, 604800, 2592000};

    /** No candle. */
    public static final Candle EMPTY = new Candle(0L, 0, SIZES[0], 0L, 0L, 0L, 0.0, 0.0, 0.0, 0.0, 0.0,
            0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, AssetPhase.UNKNOWN);

    private final long id;
    private final int activeId;
    private final int size;
    private final long from;
    private final long to;
    private final long at;
    private final double open;
    private final double close;
    private final double min;
    private final double max;
    private final double volume;
    private final double askOpen;
    private final double askClose;
    private final double askMin;
    private final double askMax;
    private final double bidOpen;
    private final double bidClose;
    private final double bidMin;
    private final double bidMax;
    private final double ask;
    private final double bid;
    private final double value;
    private final AssetPhase phase;

    public Candle(long id, int activeId, int size, long from, long to, long at, double open, double close,
                  double min, double max, double volume, double askOpen, double askClose, double askMin,
                  double askMax, double bidOpen, double bidClose, double bidMin, double bidMax, double ask,
                  double bid, double value, AssetPhase phase) {
        this.id = id;
        this.activeId = activeId;
        this.size = size;
        this.from = from;
        this.to = to;
        this.at = at;
        this.open = open;
        this.close = close;
        this.min = min;
        this.max = max;
        this.volume = volume;
        this.askOpen = askOpen;
        this.askClose = askClose;
        this.askMin = askMin;
        this.askMax = askMax;
        this.bidOpen = bidOpen;
        this.bidClose = bidClose;
        this.bidMin = bidMin;
        this.bidMax = bidMax;
        this.ask = ask;
        this.bid = bid;
        this.value = value;
        this.phase = phase;
    }

    /** The same candle in [phase]. */
    public static Candle withPhase(Candle candle, AssetPhase phase) {
        return new Candle(candle.id, candle.activeId, candle.size, candle.from, candle.to, candle.at, candle.open,
                candle.close, candle.min, candle.max, candle.volume, candle.askOpen, candle.askClose, candle.askMin,
                candle.askMax, candle.bidOpen, candle.bidClose, candle.bidMin, candle.bidMax, candle.ask, candle.bid,
                candle.value, phase);
    }

    public long id() { return id; }

    /** The asset the candle belongs to. */
    public int getActiveId() { return activeId; }

    public int size() { return size; }

    public long from() { return from; }

    public long to() { return to; }

    public long at() { return at; }

    /** The same as {@link #at()}. */
    public long getTime() { return at; }

    public double open() { return open; }

    public double close() { return close; }

    /** The same as {@link #close()}, read as the property {@code close} from Kotlin. */
    public double getClose() { return close; }

    public double min() { return min; }

    public double max() { return max; }

    public double volume() { return volume; }

    public double askOpen() { return askOpen; }

    public double askClose() { return askClose; }

    public double askMin() { return askMin; }

    public double askMax() { return askMax; }

    public double bidOpen() { return bidOpen; }

    public double bidClose() { return bidClose; }

    public double bidMin() { return bidMin; }

    public double bidMax() { return bidMax; }

    public double getAsk() { return ask; }

    public double ask() { return ask; }

    public double getBid() { return bid; }

    public double bid() { return bid; }

    /** The current quote. */
    public double getValue() { return value; }

    /** The same as {@link #getValue()}. */
    public double value() { return value; }

    public AssetPhase getPhase() { return phase; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Candle)) return false;
        Candle c = (Candle) o;
        return id == c.id && activeId == c.activeId && size == c.size && from == c.from && to == c.to && at == c.at
                && Double.compare(open, c.open) == 0 && Double.compare(close, c.close) == 0
                && Double.compare(min, c.min) == 0 && Double.compare(max, c.max) == 0
                && Double.compare(volume, c.volume) == 0 && Double.compare(askOpen, c.askOpen) == 0
                && Double.compare(askClose, c.askClose) == 0 && Double.compare(askMin, c.askMin) == 0
                && Double.compare(askMax, c.askMax) == 0 && Double.compare(bidOpen, c.bidOpen) == 0
                && Double.compare(bidClose, c.bidClose) == 0 && Double.compare(bidMin, c.bidMin) == 0
                && Double.compare(bidMax, c.bidMax) == 0 && Double.compare(ask, c.ask) == 0
                && Double.compare(bid, c.bid) == 0 && Double.compare(value, c.value) == 0
                && Objects.equals(phase, c.phase);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, activeId, size, from, to, at, value, ask, bid, phase);
    }
}
