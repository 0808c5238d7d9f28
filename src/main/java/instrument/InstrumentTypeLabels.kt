package instrument

import com.quavenor.R
import com.quavenor.core.data.model.InstrumentType

/** The names of the instrument types as the screens show them. */
object InstrumentTypeLabels {

    /** The string resource of [type]'s name; types without a name of their own show as unknown. */
    @JvmStatic
    fun getNameRes(type: InstrumentType): Int = when (type) {
        InstrumentType.BLITZ_INSTRUMENT -> R.string.blitz_6_671
        InstrumentType.BINARY_INSTRUMENT -> R.string.fx
        InstrumentType.TURBO_INSTRUMENT -> R.string.turbo
        else -> R.string.unknown
    }
}
