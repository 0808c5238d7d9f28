package markets

/** A function that the dispatching adapters call through invoke. */
interface MarketStreamFunction : (Any?) -> Any?
