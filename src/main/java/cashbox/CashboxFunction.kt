package cashbox

/** A function that the dispatching adapters call through invoke. */
interface CashboxFunction : (Any?) -> Any?
