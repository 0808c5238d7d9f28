/*
 * Wraps a one-argument function as a stream Mapper. kind states which concrete delegate class is
 * expected and which type the result is cast to. apply does no transformation of its own: it
 * forwards t and returns the delegate's result once the cast succeeds. Several kinds share a
 * delegate class, such as ValueMapper for kinds 1, 8 to 12, 14 and 15, so delegate and kind must
 * be chosen as a pair.
 */
package app.functions3

import app.android.LegendHeaderAdapter
import app.binding.MilaLorMapper
import app.functions9.UiActionDispatcher
import app.results.Result
import app.social.EventSourceMapping
import app.streams.EventSource
import app.streams.Observable2
import app.streams.functions.Mapper
import app.swap.SwapSettings
import app.viewutils.LambdaDispatcher
import com.quavenor.zenmerio.ChartSeriesModels.ChartSeries
import com.quavenor.core.microservices.internalbilling.response.Balance
import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialogViewModel
import com.quavenor.instruments.Instrument
import com.quavenor.portfolio.position.Order
import ellator.di.EllaTorOrderAction

class MapperAdapter(@JvmField val delegate: Function1<Any?, Any?>, @JvmField val kind: Int) : Mapper {
    override fun apply(t: Any): Any? {
        return when (kind) {
            // This matches SwitchingFunction's own kind 0, the only branch there that produces a
            // String.
            0 -> (delegate as SwitchingFunction).invoke(t) as String
            // The delegate's own kind is independent of this one. Here it must be a ValueMapper
            // built with kind 1, since only that branch builds the dialog Args.
            1 -> (delegate as ValueMapper).invoke(t) as MarginTpslDialogViewModel.Args
            2 -> (delegate as EventSourceMapping).invoke(t) as EventSource
            3 -> (delegate as MilaLorMapper).invoke(t) as List<*>
            4 -> (delegate as LambdaDispatcher).invoke(t) as List<*>
            5 -> (delegate as UiActionDispatcher).invoke(t) as Observable2
            6 -> (delegate as LambdaDispatcher).invoke(t) as Function1<Any?, Any?>
            7 -> (delegate as EllaTorOrderAction).invoke(t) as Result
            8 -> (delegate as ValueMapper).invoke(t) as Balance
            9 -> (delegate as ValueMapper).invoke(t) as ChartSeries
            10 -> (delegate as ValueMapper).invoke(t) as Order
            // Every ValueMapper kind that returns Unit fits this cast: kinds 2, 3, 5, 6, 11, 12,
            // 15 and its fallback.
            11 -> (delegate as ValueMapper).invoke(t) as Unit
            // Only ValueMapper kind 13 returns one of the swap settings objects.
            12 -> (delegate as ValueMapper).invoke(t) as SwapSettings
            13 -> (delegate as LambdaDispatcher).invoke(t) as Boolean
            14 -> (delegate as ValueMapper).invoke(t) as EventSource
            // ValueMapper kind 16 fits this cast, because it returns the payouts list or an empty
            // list.
            15 -> (delegate as ValueMapper).invoke(t) as List<*>
            else -> (delegate as LegendHeaderAdapter).invoke(t) as Instrument
        }
    }
}
