/*
 * RxJava BiFunction that puts a signals view model action and a string-to-int map into one Pair,
 * without changing either value, so both can travel downstream together.
 */
package signals

import io.reactivex.functions.BiFunction
import com.quavenor.signals.SignalsViewModel

class SignalsPairCombiner : BiFunction<SignalsViewModel.Companion.Action, Map<String, Int>, Pair<SignalsViewModel.Companion.Action, Map<String, Int>>> {

    override fun apply(action: SignalsViewModel.Companion.Action, assets: Map<String, Int>): Pair<SignalsViewModel.Companion.Action, Map<String, Int>> {
        return Pair(action, assets)
    }

}
