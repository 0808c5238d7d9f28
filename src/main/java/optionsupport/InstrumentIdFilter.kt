package optionsupport

import app.callbacks4.InstrumentEvent
import java.util.UUID
import transforms.TransformLambda

/** Keeps the events of the instrument with [id]. */
class InstrumentIdFilter(@JvmField val id: UUID, @JvmField val kind: Int) : TransformLambda {
    override fun invoke(event: Any?): Any? = (event as InstrumentEvent).instrument.id == id
}
