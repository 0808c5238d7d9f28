package com.quavenor.instruments

/**
 * A step of a deal asked for on an instrument, as its confirmation follows it: the id of the
 * request it belongs to ([requestId]) and what takes the request's outcome ([callback], a function
 * of one argument, or null when nothing does).
 */
open class InstrumentUpdate(val requestId: Long, val callback: Any?)
