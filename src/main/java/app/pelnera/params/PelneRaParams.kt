package app.pelnera.params

import com.quavenor.core.data.model.InstrumentType

/** What every candle request names: the asset and its instrument type. */
interface PelneRaParams {
    val assetId: Int
    val instrumentType: InstrumentType
}
