package app.details

/** A function that the dispatching adapters call through invoke. */
interface DetailsButtonMapper : (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?
