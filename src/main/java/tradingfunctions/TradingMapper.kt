package tradingfunctions

/** A function that the dispatching adapters call through invoke. */
interface TradingMapper : (Any?) -> Any?
