/*
 * Implements a zero-argument function that casts target according to branch and runs one action.
 * The actions are: hiding an input through KeyboardUtils, enabling drawing on a chart and asking
 * the shared renderer to redraw, building a tournaments-list stream, returning a message's short
 * text, or clearing a panel. Only branches 2 and 3 return a value; the others return Unit.
 */
package app.compose

import charts.ChartRenderer
import com.quavenor.core.microservices.chat.response.ChatMessage
import com.quavenor.gl.ChartController
import com.quavenor.tournaments.impl.common.data.repository.TournamentRepositoryImpl
import coreui.KeyboardUtils
import flatmaps.FlatMapAdapter
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.single.SingleFlatMapPublisher
import lambdagroups.TournamentLoaders
import panels.ClearablePanel
import rxhelpers.EqualityPredicates

class DeferredAction(
    val target: Any,
    val branch: Int
) : Function0<Any?> {

    // branch selects which deferred action runs against target
    override fun invoke(): Any? {
        when (branch) {
            0 -> {
                KeyboardUtils.hide((target as InputHolder).input)
            }
            1 -> {
                (target as ChartController).glChart.commonSetDrawEnabled(1)
                ChartRenderer.instance().redraw()
            }
            2 -> {
                (target as TournamentRepositoryImpl).run {
                    // The list request is sent with two null arguments and false; its single
                    // result is then turned into a publisher.
                    val tournaments = restClient.request(TournamentRepositoryImpl.LIST_REQUEST, null, null, false)
                    // SingleFlatMapPublisher waits for the single response, then subscribes to the
                    // publisher that the loader adapter builds from it.
                    val publisher = SingleFlatMapPublisher(
                        tournaments,
                        FlatMapAdapter(TournamentLoaders(this, 9), 10),
                    )
                    // Repeated equal emissions are dropped before the flowable is wrapped as the
                    // stream named "Tournaments list".
                    return streamFactory.fromFlowable(
                        "Tournaments list",
                        io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged(publisher, Functions.identity(), EqualityPredicates.EQUALS),
                    )
                }
            }
            3 -> {
                return ChatMessage.shortText(target as ChatMessage)
            }
            else -> {
                (target as ClearablePanel).clear()
            }
        }
        return Unit
    }
}
