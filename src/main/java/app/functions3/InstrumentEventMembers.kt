package app.functions3

import app.callbacks4.InstrumentEvent

/**
 * Calls [this] event on [value], as this package's adapters do with a delegate passed as an InstrumentEvent.
 * An instrument event is no function itself; one whose subclass is a one-argument function gives its result,
 * any other gives null.
 */
@Suppress("UNCHECKED_CAST")
operator fun InstrumentEvent.invoke(value: Any?): Any? = (this as? Function1<Any?, Any?>)?.invoke(value)
