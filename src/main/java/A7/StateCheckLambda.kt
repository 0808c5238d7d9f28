package A7

import com.quavenor.instrument.nonexpirable.NonExpirableViewModel

/** Kind 14: lets through the deal panel's states that have both prices to show. */
class StateCheckLambda(@JvmField val kind: Int) : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        val state = p1 as NonExpirableViewModel.State
        return state.bidText.isNotEmpty() && state.askText.isNotEmpty()
    }
}
