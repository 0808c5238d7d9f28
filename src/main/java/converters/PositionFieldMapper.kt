package converters

import com.quavenor.core.util.Optional
import com.quavenor.portfolio.details.streams.OpenDetailsStreams

/**
 * Reads a field of an open position's details; [kind] names which. Kind 1 (the only one built)
 * gives the take profit and stop loss set on the position now, as an [Optional], the form the
 * TP/SL screen's level streams carry.
 */
class PositionFieldMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(details: Any?): Any? =
        Optional.of((details as OpenDetailsStreams.Details).position.getCurrentTpsl())
}
