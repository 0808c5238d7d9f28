package app.listeners

/** A receiver of int values, under the name the dispatch adapters implement. */
typealias ValueListener = IntListener
