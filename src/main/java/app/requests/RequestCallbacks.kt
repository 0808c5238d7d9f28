package app.requests

/**
 * A function that the dispatching adapters call through invoke: the request builders that
 * [app.callbacks2.FunctionAdapter3] kind 6 runs (`invest.deal.MarginalOrderRequestBuilder`), each
 * a function of the value it builds its request from.
 */
typealias RequestCallbacks = (Any?) -> Any?
