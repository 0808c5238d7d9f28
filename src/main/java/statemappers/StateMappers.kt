package statemappers

import app.callbacks4.InstrumentEvent

/** Maps the state updates of the option managers; [kind] 1 takes an instrument event to its instrument. */
class StateMappers(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        else -> (value as InstrumentEvent).instrument
    }
}
