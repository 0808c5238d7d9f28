package converters

/** A function that the dispatching adapters call through invoke. */
interface ConverterFunction : (Any?) -> Any?
