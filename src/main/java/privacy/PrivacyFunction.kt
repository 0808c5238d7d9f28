package privacy

/** A function that the dispatching adapters call through invoke. */
interface PrivacyFunction : (Any?) -> Any?
