package signals

import Ao.c_2
import com.quavenor.signals.SignalsViewModel

/**
 * Pairs an action with the asset map, leaving both unchanged.
 */
class SignalsPairCombiner : c_2<SignalsViewModel.Companion.Action, Map<String, Int>, Pair<SignalsViewModel.Companion.Action, Map<String, Int>>> {

    override fun a(action: SignalsViewModel.Companion.Action, assets: Map<String, Int>): Pair<SignalsViewModel.Companion.Action, Map<String, Int>> {
        return Pair(action, assets)
    }

}
