/*
 * Predicate that is true only for InstrumentChanged instances, including subclasses.
 */
package app.callbacks4

public val IS_INSTRUMENT_CHANGED: (Any) -> Boolean = { it is InstrumentChanged }
