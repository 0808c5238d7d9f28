package balance

import com.quavenor.core.ui.widget.recyclerview.adapter.diff.Identifiable

/** A row of a positions list that stands for the balance; [EMPTY] is listed while no position is yet. */
class BalanceState private constructor(override val id: Any?) : Identifiable {
    companion object {
        @JvmField
        val EMPTY = BalanceState("balance-empty")
    }
}
