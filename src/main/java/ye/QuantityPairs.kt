package ye

import com.quavenor.core.data.model.InstrumentType

/** The quantity of a (quantity, instrument type) pair. */
val Pair<Double, InstrumentType>.qty: Double
    get() = first
