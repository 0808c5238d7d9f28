package com.quavenor.instruments

import com.quavenor.core.microservices.trading.response.instrument.Strike

/** An instrument with expirations and strikes, of which the user may have picked one. */
interface ExpirableInstrument {
    /** The strike picked now; null when none is. */
    fun selectedStrike(): Strike?
}
