package candles

/** What a subscription to generated candles is for: the asset [activeId] and the candle [size] in seconds. */
data class CandleParams(val activeId: Int, val size: Int)
