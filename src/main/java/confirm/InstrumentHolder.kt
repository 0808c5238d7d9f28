package confirm

import com.quavenor.instruments.Instrument

/** Something that holds the instrument a confirmation is about. */
interface InstrumentHolder {
    val instrument: Instrument
}
