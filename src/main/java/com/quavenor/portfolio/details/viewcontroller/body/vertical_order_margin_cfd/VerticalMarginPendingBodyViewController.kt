package com.quavenor.portfolio.details.viewcontroller.body.vertical_order_margin_cfd

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.model.Sign
import com.quavenor.core.microservices.trading.response.order.OrderSide
import com.quavenor.core.microservices.trading.response.position.TPSLLevel
import com.quavenor.core.util.Optional
import io.reactivex.processors.BehaviorProcessor

/**
 * The body of a pending margin order's details: the order's values that its actions read, and its
 * [component], made on first use. [rate] is the order's price. A [stopLossPercent] of -1.0 means no percent is set.
 */
class VerticalMarginPendingBodyViewController(
    @JvmField val assetId: Int,
    @JvmField val assetName: String,
    @JvmField val instrumentType: InstrumentType,
    @JvmField val side: OrderSide?,
    @JvmField val amount: Double?,
    @JvmField val rate: Double?,
    @JvmField val orderId: Long?,
    @JvmField val takeProfit: Optional<TPSLLevel>,
    @JvmField val stopLoss: Optional<TPSLLevel>,
    @JvmField val stopLossAmount: Double,
    @JvmField val stopLossPercent: Double,
    @JvmField val component: Lazy<VerticalMarginPendingComponent>,
) {
    /** Gives the text colour of an amount's sign. */
    val colorResolver = ColorResolver()

    /** The text colour of each sign ([Sign.color]). */
    class ColorResolver {
        fun resolve(sign: Sign): Int = sign.color()
    }

    private val priceInput = PriceStream()
    private val priceOutput = PriceStream()
    private val takeProfitInput = PriceStream()
    private val stopLossInput = PriceStream()

    /** The order price as typed in the editor. */
    fun priceInput(): PriceStream = priceInput

    /** The order price as the body shows it. */
    fun priceOutput(): PriceStream = priceOutput

    /** The take-profit price as typed in the editor. */
    fun takeProfitInput(): PriceStream = takeProfitInput

    /** The stop-loss price as typed in the editor. */
    fun stopLossInput(): PriceStream = stopLossInput

    /** The same as [takeProfitInput]. */
    fun takeProfit(): PriceStream = takeProfitInput

    /** The same as [stopLossInput]. */
    fun stopLoss(): PriceStream = stopLossInput

    /** A price that is kept and handed to its observers: the latest one, and each one after it. */
    class PriceStream {
        val values: BehaviorProcessor<Optional<Double>> = BehaviorProcessor.create()

        fun publish(price: Optional<Double>) = values.onNext(price)

        /** Sets the price to [price]. */
        fun updatePrice(price: Double) = publish(Optional.of(price))
    }
}
