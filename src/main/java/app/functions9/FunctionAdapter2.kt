/*
 * Adapts one delegate object to several callback interfaces: the RxJava Predicate and Function,
 * CallbackToFutureAdapter.Resolver, Supplier and char_.new_. For test and apply, id selects both
 * how the delegate is cast (SwitchFunction or CallbackDispatcher) and what type its result must
 * have. attachCompleter, call and get ignore id and assume their own fixed delegate type. The
 * delegate is cast unchecked on each call, so a delegate that does not match the interface and id
 * in use fails with ClassCastException only when invoked.
 */
package app.functions9

import android.view.ViewConfiguration
import androidx.camera.video.internal.encoder.EncodedDataImpl
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Supplier
import app.dialog.actions.CallbackDispatcher
import com.iproov.sdk.super_.byte_
import com.iproov.sdk.super_.case_
import com.iproov.sdk.utils.char_
import com.quavenor.core.util.Optional
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsInformation
import com.quavenor.vellarex.VideosHelper
import java.util.concurrent.atomic.AtomicReference

class FunctionAdapter2(
    val delegate: Any,
    val id: Int
) : io.reactivex.functions.Predicate<Any>, char_.new_, io.reactivex.functions.Function<Any, Any>,
    CallbackToFutureAdapter.Resolver<Any>, Supplier<Any> {
    override fun test(p1: Any): Boolean {
        return when (id) {
            // id 0 treats the delegate as SwitchFunction and any other id as CallbackDispatcher;
            // in both cases the result must be a Boolean.
            0 -> (delegate as SwitchFunction).invoke(p1) as Boolean
            else -> (delegate as CallbackDispatcher).invoke(p1) as Boolean
        }
    }

    override fun apply(p1: Any): Any {
        return when (id) {
            // Each id fixes both the delegate type and the expected result; for example, id 3
            // requires a SwitchFunction returning VideosHelper.Update. Ids not listed, 0 included,
            // fall through to a SwitchFunction whose result must be a String.
            1 -> (delegate as SwitchFunction).invoke(p1) as Function1<*, *>
            2 -> (delegate as CallbackDispatcher).invoke(p1) as io.reactivex.MaybeSource<*>
            3 -> (delegate as SwitchFunction).invoke(p1) as VideosHelper.Update
            4 -> (delegate as SwitchFunction).invoke(p1) as String
            8 -> (delegate as SwitchFunction).invoke(p1) as Pair<*, *>
            10 -> (delegate as CallbackDispatcher).invoke(p1) as TournamentDetailsInformation
            11 -> (delegate as SwitchFunction).invoke(p1) as Function1<*, *>
            12 -> (delegate as SwitchFunction).invoke(p1) as List<*>
            13 -> (delegate as CallbackDispatcher).invoke(p1) as Optional<*>
            else -> (delegate as SwitchFunction).invoke(p1) as String
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any? {
        // Here the delegate must be an AtomicReference of Completer.
        return EncodedDataImpl.a(delegate as AtomicReference<CallbackToFutureAdapter.Completer<Any>>, completer)
    }

    override fun call(p1: Any?) {
        // p1 must be a non-null byte_, and the delegate must be a case_.
        case_.t(delegate as case_, p1 as byte_)
    }

    override fun get(): Any {
        // Returns the scaled maximum fling velocity, in pixels per second, boxed as Any.
        return (delegate as ViewConfiguration).scaledMaximumFlingVelocity
    }
}
