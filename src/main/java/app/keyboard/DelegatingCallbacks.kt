/*
 * Adapts one delegate object to several single-method callback interfaces by forwarding each call
 * to the delegate, cast to the concrete type that call expects. caseIndex is read only by invoke
 * and the one-argument test; the numpad, completer, two-argument test and consumer methods always
 * use a single fixed delegate type. Results are cast to the nullable type each case expects, so a
 * delegate returning something else throws ClassCastException. A mismatch between caseIndex and
 * the delegate's real class also fails at the cast.
 */
package app.keyboard

import androidx.camera.core.impl.DeferrableSurface
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.auth.AuthResult
import app.callbacks.ResultHandler
import app.chat.indicators.RoomStatusFunction
import app.conditions.PairCondition
import app.confirmation.ConfirmationFilter
import app.consumers.PairCallback
import app.dispatch.CaseFunction
import app.eventsources.EventSourceFactory
import app.functional.BiConsumerAction
import app.functional.BiFilter
import app.functional.Filter
import app.functional.Mapper
import app.items.ListItem
import app.lookup.AssetLookup
import app.presenters.ColorPresenterBase
import app.reactive.Result
import app.rx.EventSource
import app.rx.Observable2
import app.trading.OptionalMapper
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.util.Optional
import com.quavenor.portfolio.details.PortfolioDetailsFragment
import com.quavenor.widget.numpad.NumPad.NumPadListener
import tournament.flow.TournamentInfoUpdater

class DelegatingCallbacks(private val delegate: Any, private val caseIndex: Int) :
        Mapper,
        NumPadListener,
        Filter<Any>,
        CallbackToFutureAdapter.Resolver<Any?>,
        BiFilter<Any, Any>,
        BiConsumerAction {

    /**
     * Indices with no branch here (1, 6, 9, 11, 12, 15 and anything above 17) fall through to
     * AssetLookup. Case 6 is meant for test(p0).
     */
    override fun invoke(p0: Any): Any? = when(caseIndex) {
        0 -> (delegate as CaseDispatchFunction).invoke(p0) as List<*>?
        2 -> (delegate as CaseFunction).invoke(p0) as Observable2<*>?
        3 -> (delegate as Function1<Any?, Any?>).invoke(p0) as ListItem?
        4 -> (delegate as CaseFunction).invoke(p0) as AuthResult?
        5 -> (delegate as RoomStatusFunction).invoke(p0) as Observable2<*>?
        7 -> (delegate as RoomStatusFunction).invoke(p0) as EventSource<*>?
        8 -> (delegate as TournamentInfoUpdater).invoke(p0) as Result<*>?
        10 -> (delegate as OptionalMapper).invoke(p0) as Optional<*>?
        13 -> (delegate as EventSourceFactory).invoke(p0) as EventSource<*>?
        14 -> (delegate as ResultHandler).invoke(p0) as Currency?
        16 -> (delegate as ResultHandler).invoke(p0) as List<*>?
        17 -> (delegate as ResultHandler).invoke(p0) as Unit?
        else -> (delegate as AssetLookup).invoke(p0) as Asset?
    }

    /**
     * Every presenter is collected into a list first and notified afterwards, so presenters added
     * or removed during a callback do not affect this pass.
     */
    override fun onValueSelected(selectedValue: Int) {
        val presenters = (this.delegate as PortfolioDetailsFragment).presenters
        val size = presenters.size()
        val list = ArrayList<ColorPresenterBase>(size)
        for (index in 0 until size) {
            // Every stored presenter must be a ColorPresenterBase, or the cast throws before any
            // presenter is notified.
            list.add(presenters.valueAt(index) as ColorPresenterBase)
        }
        for (presenter in list) {
            presenter.onValueSelected(selectedValue)
        }
    }

    /**
     * Hands the completer and the delegate to a static helper on DeferrableSurface. The value it
     * returns serves as the resolver's debug tag.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? =
        DeferrableSurface.b(delegate as DeferrableSurface, completer)

    /**
     * Always forwards to PairCondition, whatever caseIndex holds.
     */
    override fun test(p0: Any, p1: Any): Boolean = (delegate as PairCondition).invoke(p0, p1) as Boolean

    override fun test(p0: Any): Boolean = when(caseIndex) {
        6 -> (delegate as CaseFunction).invoke(p0) as Boolean
        else -> (delegate as ConfirmationFilter).invoke(p0) as Boolean
    }

    /**
     * Forwards both arguments unchanged, nulls included.
     */
    override fun accept(p0: Any?, p1: Any?) {
        val callback = this.delegate as PairCallback
        callback.invoke(p0, p1)
    }
}
