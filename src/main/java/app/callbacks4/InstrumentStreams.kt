package app.callbacks4

import app.sources.InstrumentStreamSource
import com.quavenor.instruments.InstrumentInfo

/**
 * The stream is looked up by the instrument's asset key, not by its id.
 */
public fun InstrumentStreamSource.instrumentStream(instrument: InstrumentInfo): vo.f<Int> =
    (this.getInstrumentStream((instrument.assetKey)))
