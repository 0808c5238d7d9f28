package app.pelnera.params

import com.quavenor.core.data.model.InstrumentType

/**
 * from and to may be null; count defaults to 300.
 */
internal data class PelneRaIntervalParams(
    override val assetId: Int,
    override val instrumentType: InstrumentType,
    val from: Long?,
    val to: Long?,
    val count: Int? = 300
) : PelneRaParams
