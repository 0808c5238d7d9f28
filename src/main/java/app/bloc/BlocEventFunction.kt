package app.bloc

/** A function that the dispatching adapters call through invoke. */
interface BlocEventFunction : (Any?) -> Any?
