package Fj

/** A function that the dispatching adapters call through invoke. */
interface ResultMapper2 : (Any?) -> Any
