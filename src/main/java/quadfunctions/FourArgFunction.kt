package quadfunctions

/** A function that the dispatching adapters call through invoke. */
interface FourArgFunction : (Any?, Any?, Any?, Any?) -> Any?
