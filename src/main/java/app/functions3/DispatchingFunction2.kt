/*
 * Adapts a FunctionHolder delegate to the stream Mapper, Predicate and BiPredicate interfaces.
 * apply uses kind to pick both the concrete delegate class and the type its result is cast to.
 * test and matches ignore kind and always treat the delegate as a FlagLookupFunction or an
 * OrderIdEquality. A delegate or result that does not fit the chosen branch ends in
 * ClassCastException.
 */
package app.functions3

import android.graphics.Bitmap
import app.bloc.BlocEventFunction
import app.callbacks6.ActionHandler
import app.functional.EventSourceFunction
import app.functions2.FlagLookupFunction
import app.functions9.MarginAssetLookup
import app.handlers.ResultHandler
import app.lambdas.FunctionHolder
import app.marginal.trade.TradeEventFunction
import app.results.Result
import app.streams.EventSource
import app.streams.Observable2
import app.streams.functions.BiPredicate
import app.streams.functions.Mapper
import app.streams.functions.Predicate
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.portfolio.OrderIdEquality
import ellator.di.EllaTorOrderAction

class DispatchingFunction2(@JvmField val delegate: FunctionHolder, @JvmField val kind: Int) : Mapper, Predicate, BiPredicate {
    override fun apply(item: Any): Any? {
        return when (kind) {
            // Kinds 4 and 11 have no branch of their own, so they reach else together with every
            // kind below 0 or above 16.
            0 -> (delegate as ObservableProvider).invoke(item) as Observable2
            1 -> (delegate as ActionHandler).invoke(item) as Result
            2 -> (delegate as MarginAssetLookup).invoke(item) as MarginAsset
            3 -> (delegate as FlagLookupFunction).invoke(item) as Boolean
            // This is the same delegate class as kinds 3 and 6, and only the result cast differs,
            // so kind must match what that particular FlagLookupFunction returns.
            5 -> (delegate as FlagLookupFunction).invoke(item) as Bitmap
            6 -> (delegate as FlagLookupFunction).invoke(item) as Boolean
            7 -> (delegate as ActionHandler).invoke(item) as Observable2
            8 -> (delegate as TradeEventFunction).invoke(item) as EventSource
            9 -> (delegate as EventSourceFunction).invoke(item) as EventSource
            10 -> (delegate as ActionHandler).invoke(item) as Result
            12 -> (delegate as EllaTorOrderAction).invoke(item) as Result
            13 -> (delegate as ResultHandler).invoke(item) as Result
            14 -> (delegate as ActionHandler).invoke(item) as Observable2
            15 -> (delegate as BlocEventFunction).invoke(item) as EventSource
            16 -> (delegate as ActionHandler).invoke(item) as Result
            else -> (delegate as Function1<Any?, Any?>).invoke(item) as CharSequence
        }
    }

    /**
     * Both arguments must be Orders, and whether they count as equal is decided entirely by the
     * delegate.
     */
    override fun matches(lhs: Any, rhs: Any): Boolean {
        return (delegate as OrderIdEquality).invoke(lhs as com.quavenor.portfolio.position.Order, rhs as com.quavenor.portfolio.position.Order) as Boolean
    }

    /**
     * This ignores kind, so a predicate instance works only when the delegate is a
     * FlagLookupFunction returning a Boolean.
     */
    override fun test(t: Any): Boolean {
        return (delegate as FlagLookupFunction).invoke(t) as Boolean
    }
}
