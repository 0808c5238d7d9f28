/*
 * Implements several callback interfaces in one class, each forwarding to target. apply chooses a
 * function type by caseIndex and passes the value through. test does the same for predicates and
 * expects a Boolean back. The future resolver, transformation listener and execute callbacks
 * ignore caseIndex and forward straight to target.
 */
package app.callbacks2

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import S0.a_2.a_3
import androidx.camera.core.CameraX
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.concurrent.futures.CallbackToFutureAdapter
import filters.FilterFunction
import flows.FlowFunction
import streams.StreamFunction
import transforms.InstrumentTransform
import transforms.ResultTransform
import kotlin.jvm.functions.Function1

class TypedCallbackAdapter(@JvmField val target: Any?, case: Int) :
        CallbackToFutureAdapter.Resolver<Any?>, SurfaceRequest.TransformationInfoListener,
        Function<Any, Any?>,
        a_3<Any?>,
        Predicate<Any>
{
    @JvmField
    val caseIndex = case

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any? {
        // Indexes 6, 11, 12, 19 and 20 have no branch here. Like any other unlisted index, they
        // fall to the StreamFunction cast in else.
        return when (caseIndex) {
            0 -> (target as ViewModelActionFunction).invoke(value)
            1 -> (target as FlowFunction).invoke(value)
            2 -> (target as StreamFunction).invoke(value)
            3 -> (target as StreamFunction).invoke(value)
            4 -> (target as StreamFunction).invoke(value)
            5 -> (target as FlowFunction).invoke(value)
            7 -> (target as FlowFunction).invoke(value)
            8 -> (target as FlowFunction).invoke(value)
            9 -> (target as ResultTransform).invoke(value)
            10 -> (target as FlowFunction).invoke(value)
            13 -> (target as FlowFunction).invoke(value)
            14 -> (target as FlowFunction).invoke(value)
            15 -> (target as FlowFunction).invoke(value)
            16 -> (target as StreamFunction).invoke(value)
            17 -> (target as StreamFunction).invoke(value)
            18 -> (target as InstrumentTransform).invoke(value)
            21 -> (target as StreamFunction).invoke(value)
            22 -> (target as Function1<Any?, Any?>).invoke(value)
            23 -> (target as FlowFunction).invoke(value)
            24 -> (target as StreamFunction).invoke(value)
            else -> (target as StreamFunction).invoke(value)
        }
    }

    /**
     * Whatever the target call returns is handed back to the future adapter unchanged.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return CameraX.d(target as CameraX, completer)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onTransformationInfoUpdate(info: SurfaceRequest.TransformationInfo) {
        SurfaceProcessorNode.b(target as Map<Any?, Any?>, info)
    }

    override fun test(t: Any): Boolean {
        return when (caseIndex) {
            // Only index 19 goes to FilterFunction. Every other index casts target to
            // FlowFunction, and a result that is not a Boolean throws ClassCastException.
            19 -> (target as FilterFunction).invoke(t) as Boolean
            else -> (target as FlowFunction).invoke(t) as Boolean
        }
    }

    override fun execute(): Any? {
        (target as Q0.l).let { initializer ->
            initializer.b.K().forEach {
                initializer.c.a(it, 1)
            }
        }
        return null
    }
}
