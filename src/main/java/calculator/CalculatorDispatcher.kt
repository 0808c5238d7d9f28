package calculator

/** A function that the dispatching adapters call through invoke. */
interface CalculatorDispatcher : (Any?) -> Any?
