package optionsupport

import app.callbacks4.InstrumentEvent
import com.quavenor.instruments.binary.BinaryOption

/** Works out the event that tells subscribers how an option changed; null when nothing observable changed. */
interface InstrumentDiff {
    fun compute(oldOption: BinaryOption, newOption: BinaryOption): InstrumentEvent?
}
