package app.callbacks2

import com.quavenor.core.util.Optional
import com.quavenor.portfolio.position.Position

/**
 * Maps a position of the TP/SL dialog's streams, chosen by [kind]. Kind 0 (the one built) gives
 * the take profit and stop loss set on the position now, as an [Optional].
 */
class IndexedMapper(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = Optional.of((p1 as Position).getCurrentTpsl())
}
