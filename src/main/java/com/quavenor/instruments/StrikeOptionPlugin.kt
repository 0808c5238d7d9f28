package com.quavenor.instruments

import com.quavenor.core.data.model.InstrumentType

/** The kind of strike option a [StrikeOptionManager] serves: the type of instrument it creates. */
enum class StrikeOptionPlugin(val instrumentType: InstrumentType) {
    FX(InstrumentType.FX_INSTRUMENT),
    DIGITAL(InstrumentType.DIGITAL_INSTRUMENT),
}
