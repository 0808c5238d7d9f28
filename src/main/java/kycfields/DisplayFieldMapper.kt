package kycfields

/** A function that the dispatching adapters call through invoke. */
interface DisplayFieldMapper : (Any?) -> Any?
