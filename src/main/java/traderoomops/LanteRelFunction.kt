package traderoomops

import com.quavenor.lanterel.LanteRelViewModel
import com.quavenor.portfolio.position.Position

/**
 * A callback of the trade room [model], chosen by [kind]. Kind 15 (the only one built) turns the
 * open positions shown on the room's tabs into the stream of their figures, worked out by the
 * model's [LanteRelViewModel.positionsMath].
 */
class LanteRelFunction(@JvmField val model: LanteRelViewModel, @JvmField val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = model.positionsMath.calculate(value as List<Position>)
}
