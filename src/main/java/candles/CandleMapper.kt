package candles

/**
 * Maps the candles of a chart; handed around as is by the scope suppliers.
 */
interface CandleMapper
