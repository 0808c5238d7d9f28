/*
 * Lets one object stand in for several single-function callbacks. As a Mapper it forwards its
 * argument to the target chosen by kind and casts the result to the type that kind expects; as a
 * Resolver it passes the wrapped future and the completer to Futures.a. Which role is used depends
 * on the caller, so target must match the kind given.
 */
package operationhistory.ui

import androidx.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.CallbackToFutureAdapter
import callbacks.TransformFunction
import com.google.common.util.concurrent.ListenableFuture
import com.quavenor.core.ui.Resource
import com.quavenor.instruments.CfdInstrument
import completables.CompletableFunction
import deals.ClosedDealsFunction
import functions.Mapper
import mapping.LambdaFunction
import reactive.CompletableSource
import reactive.EventSource
import results.Result
import status.BanStatusMapper
import streams.EventSourceFunction
import streams.ResultFunction

/** Adapts the wrapped function selected by [kind] to a mapper, or the wrapped future to a resolver. */
class FutureResolver(
    private val target: Any?,
    private val kind: Int
) : Mapper<Any, Any?>, CallbackToFutureAdapter.Resolver<Any?> {

    override fun apply(p1: Any): Any? {
        val target = this.target
        // Kind 4 has no branch of its own and falls through to the else case, like any value not
        // listed.
        return when (kind) {
            // Each cast throws ClassCastException when the target or its result is not of the
            // expected type.
            0 -> (target as TransformFunction).invoke(p1) as Resource<*>
            1 -> (target as EventSourceFunction).invoke(p1) as EventSource<*>
            2 -> (target as LambdaFunction).invoke(p1) as Result
            3 -> (target as ClosedDealsFunction).invoke(p1) as EventSource<*>
            5 -> (target as BanStatusMapper).invoke(p1) as List<*>
            6 -> (target as BanStatusMapper).invoke(p1) as String
            7 -> (target as BanStatusMapper).invoke(p1) as Map<*, *>
            8 -> (target as BanStatusMapper).invoke(p1) as Boolean
            9 -> (target as BanStatusMapper).invoke(p1) as Long
            10 -> (target as TransformFunction).invoke(p1) as CfdInstrument
            11 -> (target as ResultFunction).invoke(p1) as Result
            12 -> (target as CompletableFunction).invoke(p1) as CompletableSource
            13 -> (target as BanStatusMapper).invoke(p1) as Map<*, *>
            else -> (target as LambdaFunction).invoke(p1) as EventSource<*>
        }
    }

    /**
     * The cast to ListenableFuture is unchecked, so target must be a future whenever this object
     * is attached as a resolver.
     */
    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return Futures.a(target as ListenableFuture<Any?>, completer)
    }
}
