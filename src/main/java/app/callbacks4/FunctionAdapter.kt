/*
 * Wraps a callback object so it can act as an RxJava Function, Predicate or Function4. The
 * one-argument apply uses kind to pick the callback class and the result type, then invokes the
 * callback. A mismatch in either cast throws ClassCastException when the stream calls it.
 */
package app.callbacks4

import io.reactivex.functions.Function4
import io.reactivex.functions.Predicate
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.instruments.Instrument
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsTime
import handlers.QuadHandler
import java.math.BigDecimal
import app.deposit.DepositPayHandler
import app.functions10.SwitchFunction1

class FunctionAdapter(val function: Function<*>, val kind: Int) :
    io.reactivex.functions.Function<Any, Any>, Predicate<Any>, Function4<Any, Any, Any, Any, Any> {

    /**
     * Kinds with no branch of their own, such as 7 and 11, fall to the last branch and must yield
     * a BigDecimal.
     */
    override fun apply(p0: Any): Any {
        return when (kind) {
            0 -> (function as ResponseMapper).invoke(p0) as Instrument
            1 -> (function as DepositPayHandler).invoke(p0) as org.reactivestreams.Publisher<*>
            2 -> (function as ResponseMapper).invoke(p0) as org.reactivestreams.Publisher<*>
            3 -> (function as ResponseMapper).invoke(p0) as org.reactivestreams.Publisher<*>
            4 -> (function as ResponseMapper).invoke(p0) as Set<*>
            5 -> (function as ResponseMapper).invoke(p0) as TournamentDetailsTime
            6 -> (function as ResponseMapper).invoke(p0) as List<*>
            8 -> (function as ResponseMapper).invoke(p0) as Boolean
            9 -> (function as SwitchFunction1).invoke(p0) as org.reactivestreams.Publisher<*>
            10 -> (function as ResponseMapper).invoke(p0) as org.reactivestreams.Publisher<*>
            12 -> (function as Function1<Any?, Any?>).invoke(p0) as InstrumentType
            else -> (function as ResponseMapper).invoke(p0) as BigDecimal
        }
    }

    /**
     * Used as a Function4: kind is ignored here, and the wrapped object must be a QuadHandler that
     * returns Unit.
     */
    override fun apply(p0: Any, p1: Any, p2: Any, p3: Any): Any {
        return (function as QuadHandler).invoke(p0, p1, p2, p3) as Unit
    }

    /**
     * Used as a Predicate: kind is ignored, and the ResponseMapper must return a Boolean, as its
     * cases 14 and 15 do.
     */
    override fun test(p0: Any): Boolean {
        return (function as ResponseMapper).invoke(p0) as Boolean
    }
}
