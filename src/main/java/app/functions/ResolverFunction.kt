/*
 * Wraps one captured source object so it can serve as a six-argument combiner, a one-argument
 * mapper or a resolver for CallbackToFutureAdapter. Each method casts source to the type it needs.
 * Only apply reads kind.
 */
package app.functions

import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.quavenor.instrument.confirmation.new_vertical_confirmation.ConfirmationEventMapper
import app.ui.callbacks2.DepositLambda
import functional.Combiner6
import functional.Mapper
import leaderboard.FunctionRef6
import mappers.StateMapper
import video.player.NavigationAction
import screens.CalendarEventHandler
import app.callbacks5.ObservedActionHandler
import java.util.concurrent.atomic.AtomicReference

class ResolverFunction(val source: Any?, val kind: Int) :
    Mapper<Any, Any?>,
    CallbackToFutureAdapter.Resolver<Any?>,
    Combiner6<Any, Any, Any, Any, Any, Any, Any?> {
    override fun combine(
        p0: Any,
        p1: Any,
        p2: Any,
        p3: Any,
        p4: Any,
        p5: Any
    ): Any? = (source as FunctionRef6).invoke(p0, p1, p2, p3, p4, p5)

    /**
     * Kinds 1 and 4, kind 7 and any kind outside 0 to 11 all use NavigationAction. Kinds 2, 8 and
     * 11 share StateMapper, and kinds 5 and 9 share ObservedActionHandler.
     */
    override fun apply(p0: Any): Any? = when (kind) {
        0 -> (source as ResultMapper).invoke(p0)
        1 -> (source as NavigationAction).invoke(p0)
        2 -> (source as StateMapper).invoke(p0)
        3 -> (source as DepositLambda).invoke(p0)
        4 -> (source as NavigationAction).invoke(p0)
        5 -> (source as ObservedActionHandler).invoke(p0)
        6 -> (source as CalendarEventHandler).invoke(p0)
        8 -> (source as StateMapper).invoke(p0)
        9 -> (source as ObservedActionHandler).invoke(p0)
        10 -> (source as ConfirmationEventMapper).invoke(p0)
        11 -> (source as StateMapper).invoke(p0)
        else -> (source as NavigationAction).invoke(p0)
    }

    /**
     * Here source must be an AtomicReference, and the suppression covers the unchecked generic
     * cast. By the adapter's contract, the returned value is used as a label in the future's
     * toString.
     */
    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? =
        EncoderImpl.n(source as AtomicReference<Any?>, completer)
}
