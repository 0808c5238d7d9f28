package app.entries

/** A function that the dispatching adapters call through invoke. */
interface EntryFactory : (Any?) -> Any?
