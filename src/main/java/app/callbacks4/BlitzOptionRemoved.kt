package app.callbacks4

import app.annotations.ExperimentalApi
import com.quavenor.instruments.BlitzOption

/** The event of the removal of a blitz [option]. */
@ExperimentalApi
class BlitzOptionRemoved(
    option: BlitzOption
) : InstrumentEvent(option, 0) {

    /** Only another BlitzOptionRemoved can be equal; the rest is InstrumentEvent.equals. */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlitzOptionRemoved) return false
        return super.equals(other)
    }

    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "BlitzOptionRemoved(instrument=$instrument)"
}
