package confirm

/** A function that the dispatching adapters call through invoke: any one-argument function (the short build's name for Kotlin's Function1). */
typealias ConfirmationFunction = (Any?) -> Any?
