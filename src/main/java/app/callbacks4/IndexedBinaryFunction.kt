/*
 * Stands in for several one-argument lambdas that share two captured values, and caseIndex picks
 * which body runs. Case 0 yields a Maybe of option state, and case 1 resolves a symbol. Every
 * other index logs an order error and opens the error screen for it. Each branch casts the input
 * and the captures, so a mismatched index throws ClassCastException.
 */
package app.callbacks4

import app.callbacks2.CallbackAdapter
import app.functions3.DispatchingFunction
import app.logging.Logger
import invest.deal.OrderErrorMapper
import app.symbols.SymbolResolver
import com.quavenor.core.Navigator
import com.quavenor.instruments.BlitzOptionManager
import com.quavenor.core.rx.RxSchedulers
import io.reactivex.internal.operators.maybe.MaybeFromCallable
import java.util.UUID

/**
 * Runs one of several single-argument lambdas, chosen by [caseIndex], with two captured values.
 */
class IndexedBinaryFunction(
    val caseIndex: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {

    override fun invoke(
        p1: Any?
    ): Any? {
        val o = p1
        return when(caseIndex) {
            0 -> {
                o as BlitzOptionManager.OptionState

                val uuid = second as UUID

                // Current state first, followed by the updates of the manager's state stream
                val currentState = MaybeFromCallable(StateCallable(o, uuid))
                val stateUpdates = (first as BlitzOptionManager).states
                    .observeOn(RxSchedulers.background)
                    .filter(CallbackAdapter(IndexedCapturingFunction(uuid, 0), 1))
                    .map(DispatchingFunction(IndexedLambda(0), 2))

                // Concat subscribes to the update stream only if the callable gives no value.
                // Element 0 of the concatenation keeps just the first emission, so a present state
                // wins over any later update.
                io.reactivex.internal.operators.flowable.FlowableElementAtMaybe(
                    currentState.concatWith(io.reactivex.internal.operators.flowable.FlowableElementAtMaybe(stateUpdates, 0))
                , 0)
            }
            1 -> {
                (first as SymbolResolver).resolve(
                    (second as String),
                )
            }
            else -> {
                Logger.reportError("something was wrong while order was placing", (o as Throwable))

                (first as Navigator).open((second as OrderErrorMapper).errorScreens.forError(o))

                Unit
            }
        }
    }
}
