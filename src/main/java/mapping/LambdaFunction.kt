package mapping

/** A function that the dispatching adapters call through invoke. */
interface LambdaFunction : (Any?) -> Any?
