package feed

/** A function that the dispatching adapters call through invoke. */
interface FeedCallback : (Any?) -> Any?
