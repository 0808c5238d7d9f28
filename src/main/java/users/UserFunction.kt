package users

/** A function that the dispatching adapters call through invoke. */
interface UserFunction : (Any?) -> Any?
