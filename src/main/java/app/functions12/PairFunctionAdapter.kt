/*
 * Exposes a two-argument function as an RxJava BiFunction. Kind 0 runs a CurrencyOrPrefsMatcher,
 * which must itself use kind 0 to yield the Pair. Other kinds run an AudListReducer on an
 * AudListState.
 */
package app.functions12

import io.reactivex.functions.BiFunction
import audlist.AudListReducer
import com.quavenor.core.data.model.aud.AudListState

class PairFunctionAdapter(
    val constraintComparator: Function2<Any, Any, Any>,
    val kind: Int
) : BiFunction<Any, Any, Any> {
    override fun apply(first: Any, second: Any): Any = when (kind) {
        0 -> (constraintComparator as CurrencyOrPrefsMatcher).invoke(first, second) as Pair<*, *>
        else -> (constraintComparator as AudListReducer).invoke(first as AudListState<*>, second) as AudListState<*>
    }
}
