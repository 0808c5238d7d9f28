/*
 * Builds a marginal order request from a marginal balance and the order arguments captured at
 * construction. The gateway uses it as the mapping function of a balance SingleFlatMap, so invoke
 * runs on the balance value that the Single emits, reads the balance id and type, and passes
 * everything to MarginalOrderRequests.createOrder.
 */
package invest.deal

import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.microservices.trading.MarginalOrderRequests
import com.quavenor.core.microservices.trading.response.order.OrderType
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.core.microservices.trading.response.position.TPSLLevel
import com.quavenor.instrument.marginal.isolated.Tpsl
import com.quavenor.instruments.InstrumentMapper

class MarginalOrderRequestBuilder(
    val stopPrice: Double?,
    val tpsl: Tpsl?,
    val gateway: BalanceMarginalOrderGateway,
    val instrument: InstrumentMapper,
    val margin: String,
    val price: Double,
    val magnitude: Double,
    val checkBalance: Boolean
): (MarginalBalanceData)->Any{
            override fun invoke(data: MarginalBalanceData): Any {
                // The stop price alone decides the type: any non-null stopPrice gives STOP,
                // otherwise MARKET, whatever tpsl holds.
                val orderType = if (stopPrice != null) {
                    OrderType.STOP
                } else {
                    OrderType.MARKET
                }
                val balance = data.balance
                val stopLossValue = tpsl?.stopLoss
                val takeProfitValue = tpsl?.takeProfit
                val instrumentId = instrument.descriptor.instrumentId
                val assetId = instrument.assetId
                val instrumentType = instrument.type
                val balanceId = balance.id
                val balanceType = balance.typeId
                // The stop price is sent as text, so 101.5 becomes "101.5"; a null stays null.
                val stopPriceValue = stopPrice?.toString()
                // Take-profit and stop-loss are each optional and are always sent as price-kind
                // levels; a missing one stays null rather than failing.
                val takeProfitLevel = takeProfitValue?.let {
                    TPSLLevel.fromDouble(
                        TPSLKind.PRICE,
                        it.toDouble()
                    )
                }
                val stopLossLevel = stopLossValue?.let {
                    TPSLLevel.fromDouble(
                        TPSLKind.PRICE,
                        it.toDouble()
                    )
                }
                // checkBalance comes straight from the constructor, and it is the only difference
                // between the gateway's two placement methods.
                return MarginalOrderRequests.createOrder(
                    instrumentType,
                    orderType,
                    balanceId,
                    instrumentId,
                    assetId,
                    checkBalance,
                    instrument.options,
                    null,
                    margin,
                    stopPriceValue,
                    takeProfitLevel,
                    null,
                    stopLossLevel,
                    balanceType,
                    price,
                    magnitude,
                    0L,
                    true,
                    true
                )
            }

}
