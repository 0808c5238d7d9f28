/*
 * Adapts one wrapped object to three callback interfaces. apply and test pick a branch by
 * selector, cast delegate to the type that branch expects, call it with the input and cast the
 * result, while onComplete treats delegate as a scheduled future. Delegate and selector are fixed
 * at construction, so the pair must match or the first call fails with a cast exception.
 */
package app.functions3

import app.callbacks8.ActionDispatcher
import app.functional.Mapper
import app.functional.Predicate
import app.functions9.BoundLambdaFunction
import app.quavenor.functions.Function1Dispatcher
import app.portfolio.schedule.OrderScheduleFragment
import app.portfolio.state.PortfolioState
import app.reactive.EventSource
import app.reactive.Observable2
import app.reactive.Single
import app.streams.Result
import app.values.BooleanValueHolder
import app.viewmodels.ViewModelFunction
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.common.base.Optional
import com.quavenor.zenmerio.ChartIndicatorSource
import com.quavenor.portfolio.position.Position
import java.util.NoSuchElementException
import java.util.concurrent.ScheduledFuture

// Forwards to the wrapped function chosen by [selector] and casts its result.
class FunctionAdapter(
    @JvmField val delegate: Any,
    @JvmField val selector: Int
) : Mapper, Predicate, OnCompleteListener<Any> {

    /**
     * Selector 3, selector 8 and any value outside 0 to 14 fall to the last branch. A delegate or
     * result of another type fails its cast with an exception rather than returning.
     */
    override fun apply(value: Any): Any {
                when (selector) {
            0 -> return (delegate as AssetChartRequest).invoke(value) as Double
            1 -> return (delegate as BoundLambdaFunction).invoke(value) as PortfolioState
            2 -> return (delegate as BoundLambdaFunction).invoke(value) as Result
            4 -> return (delegate as BoundLambdaFunction).invoke(value) as List<*>
            5 -> return (delegate as BooleanValueHolder).invoke(value) as Optional<*>
            6 -> return (delegate as ViewModelFunction).invoke(value) as EventSource
            7 -> {
                val positions = value as List<Position>
                val viewModel = delegate as OrderScheduleFragment
                // Only the first position whose external id equals the fragment's positionId is
                // used. An empty list or no match yields a Single that fails with
                // NoSuchElementException, rather than throwing here.
                return positions.find {
                    it.externalId() == viewModel.args.positionId
                }?.let {
                    Single.just(it)
                } ?: Single.error<Position>(NoSuchElementException("Position with external id: ${viewModel.args.positionId} is not found"))
            }
            9 -> return (delegate as ChartIndicatorSource).invoke(value) as Observable2
            // Whether the promo repository has promo codes (app.functions3.Function kind 7), for the promo centre's unread mark.
            10 -> return (delegate as Function).invoke(value) as Boolean
            11 -> return (delegate as ActionDispatcher).invoke(value) as String
            12 -> return (delegate as BoundLambdaFunction).invoke(value) as com.quavenor.core.util.Optional<*>
            13 -> return (delegate as BoundLambdaFunction).invoke(value) as Position
            14 -> return (delegate as BoundLambdaFunction).invoke(value) as Map<*, *>
            else -> return (delegate as BoundLambdaFunction).invoke(value) as Result
        }
    }

    /**
     * Cancels the future without interrupting it if it is running, whatever the task's outcome,
     * since the task is never read.
     */
    override fun onComplete(task: Task<Any>) {
        (delegate as ScheduledFuture<*>).cancel(false)
    }

    /**
     * Selector 3 calls a BoundLambdaFunction; every other value calls a Function1Dispatcher.
     */
    override fun test(value: Any): Boolean {
                when (selector) {
            3 -> return (delegate as BoundLambdaFunction).invoke(value) as Boolean
            else -> return (delegate as Function1Dispatcher).invoke(value) as Boolean
        }
    }
}
