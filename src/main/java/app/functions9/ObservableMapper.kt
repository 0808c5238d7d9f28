/*
 * Adapts one wrapped FunctionHolder to three callback shapes: a mapper, a predicate and a
 * four-argument combiner. For apply and test, the kind chosen at construction picks the concrete
 * class the holder is cast to. Several branches also cast the result to an expected type, so a
 * wrong result type fails inside the branch rather than further down the stream. combine ignores
 * kind and always treats the holder as a StrikeQuotesFactory.
 */
package app.functions9

import batch.BatchFunction
import com.google.common.base.Optional
import com.quavenor.bloc.trading.OrderBloc
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel
import com.quavenor.instruments.CfdInstrument
import com.quavenor.portfolio.hor.toasts.HorToastsViewModel
import deposit.DepositFilter
import app.deposit.MultiCaseFunction
import forexfunctions.ForexFunctionFactory
import instrumentfunctions.AssetResolver
import lambdas.FunctionHolder
import app.trading.option.StrikeQuotesFactory
import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.instrument.expirable.StrikeQuotes
import com.quavenor.instruments.StrikeOption
import java.math.BigDecimal
import push.PushMapper
import app.navigation2.RetryPolicy
import rxfunctions.CombineFunction4
import rxfunctions.Mapper
import rxfunctions.Predicate
import tradingfunctions.TradingMapper

/** Delegates to the wrapped [function] chosen by [kind]. */
class ObservableMapper(val function: FunctionHolder, val kind: Int) : Mapper, Predicate,
    CombineFunction4 {
    override fun apply(t: Any): Any? {
        // Kinds 2, 4, 5 and 6 have no branch of their own; like any other unlisted value they use
        // BatchFunction in the else branch.
        return when (kind) {
            14 -> {
                OrderBloc.Companion
                (function as RetryPolicy).invoke(t)
            }

            13 -> {
                ForexConfirmationViewModel.Companion
                (function as ForexFunctionFactory).invoke(t)
            }


            12 -> {
                (function as TradingMapper).invoke(t)
            }

            11 -> {
                (function as RetryPolicy).invoke(t) as CfdInstrument
            }

            10 -> {
                (function as RetryPolicy).invoke(t) as Boolean
            }

            // StreamMapper uses kind 9 with RetryPolicy(11) to cast the first KYC steps emission
            // to an Optional.
            9 -> {

                (function as RetryPolicy).invoke(t) as Optional<*>
            }

            8 -> {
                (function as BatchFunction).invoke(t)
            }

            7 -> {
                (function as MultiCaseFunction).invoke(t) as List<*>
            }

            3 -> {
                (function as PushMapper).invoke(t)
            }

            1 -> {
                (function as AssetResolver).invoke(t) as Asset

            }

            // Kind 0 expects the holder to be a MarginAssetLookup2, which reads one entry from a
            // map argument.
            0 -> {
                (function as MarginAssetLookup2).invoke(t) as MarginAsset
            }

            else -> {
                (function as BatchFunction).invoke(t)
            }
        }
    }

    override fun test(t: Any): Boolean {
        // Kind 4 filters with DepositFilter; kind 5 and every other kind go through RetryPolicy.
        return when (kind) {
            4 -> (function as DepositFilter).invoke(t) as Boolean
            5 -> (function as RetryPolicy).invoke(t) as Boolean
            else -> {
                HorToastsViewModel.Companion
                (function as RetryPolicy).invoke(t) as Boolean
            }
        }
    }

    override fun combine(t1: Any, t2: Any, t3: Any, t4: Any): Any {
        // Arguments are cast by position, so callers must pass the BigDecimal, the balance data,
        // the strike option and the strike quotes as t1 to t4, in that order.
        return (function as StrikeQuotesFactory).invoke(t1 as BigDecimal, t2 as AvailableBalanceData, t3 as StrikeOption, t4 as StrikeQuotes)
    }

}
