package callbacks

import com.quavenor.zenmerio.ChartIndicator2
import com.quavenor.zenmerio.IndicatorsUpdate
import com.quavenor.zenmerio.TemplatesState
import com.quavenor.zenmerio.model.indicator.MetaIndicator

/** Functions bound to [bound]; [kind] selects the one that runs. */
class BoundFunction(@JvmField val bound: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // The change a stored indicators update makes to the templates list: an update under the
        // bound catalogue's key gives the catalogue those indicators; any other leaves the state.
        else -> {
            val update = p1 as IndicatorsUpdate
            val library = bound as ChartIndicator2
            val change: (TemplatesState) -> TemplatesState = { state ->
                if (update.key == library.getKey()) {
                    state.copy(library = ChartIndicator2(update.indicators.filterIsInstance<MetaIndicator>(), update.key))
                } else {
                    state
                }
            }
            change
        }
    }
}
