/*
 * Chooses a TPSL stream once, in init, from the kind of config. An empty config only fetches the
 * empty provider and leaves stream null. An order config takes the order use case's stream and a
 * position config the portfolio stream. Any other config throws NoWhenBranchMatchedException.
 */
package app.callbacks3

import com.quavenor.instrument.confirmation.new_vertical_confirmation.tpsl.PrefillOrderTPSLUseCase
import kotlin.NoWhenBranchMatchedException
import tpsl.EmptyTpslSource
import tpsl.OrderTpslSource
import tpsl.PositionTpslSource
import tpsl.TpslConfig

public class TpslUseCaseFactory(
    tpslSource: TpslConfig,
    orderTPSLUseCaseProvider: ToastListener,
    positionTPSLUseCaseProvider: ErrorMapper,
) {
    public val stream: io.reactivex.internal.operators.flowable.FlowableMap<*, *>?

    init {
        val emptyTPSLUseCaseProvider = ViewModelProvider2.Holder.instance
        stream = when {
            (tpslSource == EmptyTpslSource) -> {
                // The result is discarded; only the get() call happens here.
                emptyTPSLUseCaseProvider.get()
                null
            }
            (tpslSource is OrderTpslSource) ->
                (orderTPSLUseCaseProvider.get() as PrefillOrderTPSLUseCase).orderTpslStream as io.reactivex.internal.operators.flowable.FlowableMap<*, *>
            (tpslSource is PositionTpslSource) ->
                (positionTPSLUseCaseProvider.get() as PositionStreamHolder).portfolioStream
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
