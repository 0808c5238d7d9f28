package app.dispatch

/**
 * A function that the dispatching adapters call through invoke: any function of one value (the
 * adapters are handed the app's own dispatch functions, such as app.mapping.DispatchFunction).
 */
typealias IndexedFunction = (Any?) -> Any?
