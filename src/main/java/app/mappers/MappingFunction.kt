package app.mappers

/** A function that the dispatching adapters call through invoke. */
interface MappingFunction : (Any?) -> Any?
