package app.functions3

/** A function that the dispatching adapters call through invoke. */
interface RxMapperFunction : (Any?) -> Any?
