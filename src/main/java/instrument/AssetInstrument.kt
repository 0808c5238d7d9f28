package instrument

import com.quavenor.instruments.Instrument

/** An instrument that trades one asset, as the deal mappers tell it apart from other instruments. */
interface AssetInstrument : Instrument
