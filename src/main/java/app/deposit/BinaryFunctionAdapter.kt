package app.deposit

import com.quavenor.earningscalendar.EarningsCalendarViewModel
import app.callbacks5.RxDispatchCallbackTwo
import states.CombinedState

/** Rx two-argument function that forwards to a combiner chosen by [caseIndex]. */
class BinaryFunctionAdapter(
    private val combiner: (Any?, Any?) -> Any?,
    private val caseIndex: Int,
) : io.reactivex.functions.BiFunction<Any, Any, Any> {

    /**
     * For a typed two-argument function (such as a [kotlin.jvm.functions.Function2] of response
     * types): it is called with the values as they come, so their types must be the ones it takes.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(combiner: Any, caseIndex: Int) :
        this({ first: Any?, second: Any? -> (combiner as Function2<Any?, Any?, Any?>).invoke(first, second) }, caseIndex)
    /**
     * The combiner's own index must agree: case 0 needs a BinaryCombiner built with 0, which
     * returns a State. The last branch needs one built with 1, because index 2 returns a Pair and
     * the List cast would fail.
     */
    override fun apply(p1: Any, p2: Any): Any = when (caseIndex) {
        0 -> (combiner as BinaryCombiner).invoke(p1 as EarningsCalendarViewModel.State, p2) as EarningsCalendarViewModel.State
        1 -> combiner.invoke(p1, p2) as CombinedState
        else -> (combiner as BinaryCombiner).invoke(p1 as List<*>, p2) as List<*>
    }
}
