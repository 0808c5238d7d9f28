package app.instrument.bind

import com.quavenor.instruments.Instrument
import io.reactivex.Maybe

/** The open position of an instrument, if there is one: an empty Maybe when there is none. */
interface OpenPositionRepository {
    fun observeOpenPosition(instrument: Instrument): Maybe<*>
}
