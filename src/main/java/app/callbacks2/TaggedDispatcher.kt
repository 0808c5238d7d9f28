/*
 * Adapts one target to RxJava Function, BiPredicate and Predicate interfaces and to a CameraX
 * surface transformation listener. Only apply reads the tag, which picks the target's type and the
 * type the result is cast to. The two test methods and the camera callback ignore the tag and
 * expect a BiPredicateAction, a CaseDispatchFunction or a Recorder. A target of the wrong type
 * throws ClassCastException.
 */
package app.callbacks2

import androidx.camera.core.SurfaceRequest
import androidx.camera.video.Recorder
import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.instruments.Instrument
import formatting.StringMapper
import app.callbacks5.PortfolioRxHandler
import app.callbacks7.BiPredicateAction
import app.callbacks4.InstrumentMapper
import app.callbacks4.SelectorFunction2
import app.functions3.DispatchTransform

// Forwards to the wrapped function; the tag selects the target type and the result cast.
class TaggedDispatcher(
    @JvmField val target: Any,
    @JvmField val tag: Int
) : io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.BiPredicate<Any, Any>, SurfaceRequest.TransformationInfoListener, io.reactivex.functions.Predicate<Any> {

    /**
     * Tags with no case, such as 3 and 8, fall to else and, like tag 10, expect a
     * PortfolioRxHandler that returns a List.
     */
    override fun apply(o: Any): Any {
        return when (tag) {
            0 -> (target as CaseDispatchFunction).invoke(o) as io.reactivex.MaybeSource<*>
            1 -> (target as InstrumentMapper).invoke(o) as Instrument
            2 -> (target as CaseDispatchFunction).invoke(o) as VerifyCard
            4 -> (target as StringMapper).invoke(o) as String
            5 -> (target as PortfolioRxHandler).invoke(o) as Boolean
            6 -> (target as CaseDispatchFunction).invoke(o) as List<*>
            7 -> (target as CaseDispatchFunction).invoke(o) as Function1<*, *>
            9 -> (target as CaseDispatchFunction).invoke(o) as org.reactivestreams.Publisher<*>
            10 -> (target as PortfolioRxHandler).invoke(o) as List<*>
            11 -> (target as CaseDispatchFunction).invoke(o) as Pair<*, *>
            12 -> (target as CaseDispatchFunction).invoke(o) as org.reactivestreams.Publisher<*>
            13 -> (target as SelectorFunction2).invoke(o) as Boolean
            14 -> (target as DispatchTransform).invoke(o) as MarginalBalanceData
            else -> (target as PortfolioRxHandler).invoke(o) as List<*>
        }
    }

    /**
     * The two-argument test ignores the tag and always expects a BiPredicateAction returning a
     * Boolean.
     */
    override fun test(p0: Any, p1: Any): Boolean {
        return (target as BiPredicateAction).invoke(p0, p1) as Boolean
    }

    override fun onTransformationInfoUpdate(info: SurfaceRequest.TransformationInfo) {
        Recorder.p(target as Recorder, info)
    }

    /**
     * The single-argument test ignores the tag and always uses a CaseDispatchFunction, unlike
     * apply, where only some tags do.
     */
    override fun test(p0: Any): Boolean {
        return (target as CaseDispatchFunction).invoke(p0) as Boolean
    }
}
