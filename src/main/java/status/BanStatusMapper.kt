package status

/** A function that the dispatching adapters call through invoke. */
interface BanStatusMapper : (Any?) -> Any?
