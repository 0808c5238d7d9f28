package filters

import app.callbacks4.InstrumentChanged
import app.callbacks4.InstrumentEvent

/**
 * Lets through the change events of an instrument that carry [flag] (an [InstrumentChanged] flag,
 * e.g. [InstrumentChanged.STRIKE]); other events (created, removed...) carry none.
 */
class InstrumentFilter(val flag: Int) : (InstrumentEvent) -> Boolean {
    override fun invoke(event: InstrumentEvent): Boolean = event is InstrumentChanged && event.hasFlag(flag)
}
