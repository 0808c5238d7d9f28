package consumers

/** A callback that takes a value and gives the result of handling it. */
interface ConsumerFunction : (Any?) -> Any?
