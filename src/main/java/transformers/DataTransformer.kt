package transformers

/** A function that the dispatching adapters call through invoke. */
interface DataTransformer : (Any?) -> Any?
