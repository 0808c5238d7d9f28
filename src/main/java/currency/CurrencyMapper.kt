package currency

/** A function that the dispatching adapters call through invoke. */
interface CurrencyMapper : (Any?) -> Any?
