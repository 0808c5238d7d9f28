package functions

import com.quavenor.core.ui.widget.recyclerview.adapter.diff.Identifiable
import com.quavenor.portfolio.list.OpenListState
import com.quavenor.portfolio.list.PortfolioListViewModel

/**
 * A one-argument function bound to a [target] and a [value], chosen by [kind]:
 * 3: the portfolio list's state ([value]) with the rows given as its items.
 */
class BoundFunction(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val value: Any?) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        3 -> {
            target as PortfolioListViewModel
            // Only the items change; currency, filter and the expanded group stay the state's.
            OpenListState.copyWith(value as OpenListState, null, null, null, (input as List<*>).filterIsInstance<Identifiable>(), 1 or 2 or 4)
        }
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
