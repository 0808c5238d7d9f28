package instrumentinfo

import com.quavenor.core.data.model.InstrumentType

/** Makes what the instrument details screen shows about an instrument. */
interface InstrumentInfoFactory {
    /** The details of the instrument of asset [assetId] of [type], for a deal of [amount]. */
    fun create(assetId: Int, type: InstrumentType, amount: Double): Any?
}
