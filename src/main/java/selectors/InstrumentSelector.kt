package selectors

import app.callbacks4.InstrumentEvent

/** Picks the instrument out of an instrument event; [kind] only named the caller's concrete selector. */
class InstrumentSelector(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? = (event as InstrumentEvent).instrument
}
