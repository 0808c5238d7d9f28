/*
 * Forwards several interface callbacks to the object in target and casts each result to what that
 * interface returns. apply and the one-argument test switch on kind. The other methods ignore kind
 * and cast target directly: to a fragment, a String, an equality function and other types.
 */
package app.callbacks4

import android.view.View
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import com.facebook.internal.ImageRequest
import com.quavenor.alerts.ui.pricepicker.AlertsPricePickerFragment
import com.quavenor.core.LazyString
import com.quavenor.core.rx.TimerParams
import com.quavenor.core.util.Optional
import com.quavenor.instruments.InstrumentRepository
import com.quavenor.portfolio.PortfolioFunction
import com.quavenor.vellarex.VideosHelper
import com.quavenor.view.multiasset.MultiAssetViewModel
import combiners.TabsCombiner
import equality.EqualityFunction
import lambdas.TabMapper
import pairs.PairFunction
import selectors.SelectorFunction
import touch.RepeatListener

// Adapts several callbacks in one class; [kind] selects the behaviour of the functional methods.
class LambdaAdapter(val target: Any, val kind: Int) :
    io.reactivex.functions.Function<Any, Any?>,
    io.reactivex.functions.Predicate<Any>,
    io.reactivex.functions.BiPredicate<Any, Any>,
    S0.a_2.a_3<Any?>,
    Interpolator,
    ImageRequest.a_2,
    RepeatListener.Callback {

    /**
     * The touched view is unused; each repeat resets the picker's price to its initial value and
     * its offset to zero.
     */
    override fun onRepeat(view: View) {
        val model = (target as AlertsPricePickerFragment).getViewModel()
        model.priceHolder.update(model.initialValue)
        model.setOffset(0.0)
    }

    /**
     * A kind not listed uses the fallback, where target must be a plain Function1 whose result is
     * cast to Optional.
     */
    override fun apply(o: Any): Any? {
        return when (kind) {
            3 -> (target as PairFunction).invoke(o) as Pair<*, *>?
            4 -> (target as CallbackFunction).invoke(o) as Optional<*>?
            7 -> (target as CallbackFunction).invoke(o) as LazyString?
            8 -> (target as CallbackFunction).invoke(o) as VideosHelper.Update?
            10 -> (target as SelectorFunction).invoke(o) as List<*>?
            12 -> {
                // Kind 12 ignores its input and returns a Flowable that emits once, after the
                // delay given in target's unit.
                val params = target as TimerParams
                io.reactivex.Flowable.timer(params.delay, params.unit)
            }
            13 -> (target as PortfolioFunction).invoke(o) as org.reactivestreams.Publisher<*>?
            14 -> (target as CallbackFunction).invoke(o) as org.reactivestreams.Publisher<*>?
            15 -> {
                val model = target as MultiAssetViewModel
                // The tab list is read once, when apply runs, so tabs added afterwards are not
                // observed by this stream.
                val sources = model.tabHelper.getTabs().map { tab ->
                    val instrument = model.instruments.observeExpirations(
                        tab.getInstrumentId(),
                        tab.instrumentType,
                        InstrumentRepository.expirationChanged
                    )
                    val tabMapper = TabMapper(tab, 10)
                    instrument.map { tabMapper.invoke(it) }
                }
                val combiner = TabsCombiner()
                // combineLatest emits only after every tab's stream has emitted at least once, and
                // it passes the values in tab order. With no tabs it completes without emitting.
                io.reactivex.Flowable.combineLatest(sources) { values: Array<Any> -> combiner.invoke(values.toList()) }
            }
            16 -> (target as SelectorFunction).invoke(o) as String?
            else -> (target as Function1<Any, Any?>).invoke(o) as Optional<*>?
        }
    }

    override fun test(p0: Any, p1: Any): Boolean {
        return (target as EqualityFunction).invoke(p0, p1) as Boolean
    }

    override fun execute(): Any? {
        return (target as R0.c_2).c()
    }

    override fun getInterpolation(value: Float): Float {
        return Transition.d(target as String, value)
    }

    override fun test(o: Any): Boolean {
        return when (kind) {
            // Kind 0 needs a CallbackFunction, and every other kind, listed or not, needs a
            // SelectorFunction. The result must be a non-null Boolean.
            0 -> (target as CallbackFunction).invoke(o) as Boolean
            1 -> (target as SelectorFunction).invoke(o) as Boolean
            2 -> (target as SelectorFunction).invoke(o) as Boolean
            18 -> (target as SelectorFunction).invoke(o) as Boolean
            else -> (target as SelectorFunction).invoke(o) as Boolean
        }
    }
}
