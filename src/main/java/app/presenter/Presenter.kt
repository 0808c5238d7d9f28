package app.presenter

/** A function that the dispatching adapters call through invoke. */
interface Presenter : (Any?) -> Any?
