/*
 * Routes RxJava and Compose color-space callbacks to one stored delegate, casting it to the type
 * expected by the interface being called. Only the one-argument apply and the one-argument test
 * read kind; the four-argument apply, the two-argument test and the double invoke each assume one
 * fixed delegate type. A delegate whose real type does not match fails with ClassCastException on
 * the first call.
 */
package app.dispatch

import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import callbacks.Mapper
import com.quavenor.kyc.document.upload.poa.Transform
import com.quavenor.staking.transfer_money.domain.use_case.impl.YieldBalanceCombiner
import confirm.Transform as QdTransform
import currency.CurrencyMapper
import factories.FunctionFactory
import app.listeners.NotificationsMapper
import app.trading.positions.TasksBatchFunction

/**
 * Adapts a delegate function to several functional interfaces; [kind] selects the delegate's type.
 */
class DelegatingFunction(val delegate: Any?, val kind: Int) :
    io.reactivex.functions.Function<Any, Any?>, io.reactivex.functions.Function4<Any, Any, Any, Any, Any?>, io.reactivex.functions.Predicate<Any>, DoubleFunction, io.reactivex.functions.BiPredicate<Any, Any> {

    override fun apply(value: Any): Any? {
        // Kinds 1 to 9, 12 to 17 and 19 to 22 are mapped explicitly; 10, 11, 18 and any kind
        // outside 1 to 22 fall to the CurrencyMapper branch.
        return when (kind) {
            1 -> (delegate as Mapper)(value)
            2 -> (delegate as NotificationsMapper)(value)
            3 -> (delegate as Mapper)(value)
            4 -> (delegate as NotificationsMapper)(value)
            5 -> (delegate as NotificationsMapper)(value)
            6 -> (delegate as Mapper)(value)
            7 -> (delegate as NotificationsMapper)(value)
            8 -> (delegate as NotificationsMapper)(value)
            9 -> (delegate as Mapper)(value)
            12 -> (delegate as FunctionFactory)(value)
            13 -> (delegate as Transform)(value)
            14 -> (delegate as NotificationsMapper)(value)
            15 -> (delegate as Mapper)(value)
            16 -> (delegate as NotificationsMapper)(value)
            17 -> (delegate as NotificationsMapper)(value)
            19 -> (delegate as QdTransform)(value)
            20 -> (delegate as Mapper)(value)
            21 -> (delegate as Mapper)(value)
            // The map cast is unchecked, so a map with other value types passes here and can fail
            // only later, inside the delegate.
            22 -> (delegate as TasksBatchFunction)(value as Map<Any?, com.quavenor.bloc.trading.TradingTask<*>>)
            else -> (delegate as CurrencyMapper)(value)
        }
    }

    override fun apply(p1: Any, p2: Any, p3: Any, p4: Any): Any? {
        return (delegate as MarkupQuoteFactory)(p1, p2, p3, p4)
    }

    override fun test(p1: Any, p2: Any): Boolean {
        // The combiner's result is cast to Boolean, so it must return a boxed Boolean for this
        // predicate to work.
        return (delegate as YieldBalanceCombiner).apply(p1 as com.quavenor.staking.transfer_money.domain.StakingYieldItem, p2 as com.quavenor.core.data.mediators.AvailableBalanceData) as Boolean
    }

    override fun invoke(p1: Double): Double {
        // Applies the delegate color space's electro-optical transfer function to the value.
        return (delegate as Rgb).eotf(p1)
    }

    override fun test(p1: Any): Boolean {
        return when (kind) {
            10 -> (delegate as NotificationsMapper)(p1) as Boolean
            else -> (delegate as NotificationsMapper)(p1) as Boolean
        }
    }
}
