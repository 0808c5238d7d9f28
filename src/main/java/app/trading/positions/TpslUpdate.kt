/*
 * Decides whether a position's stop loss or take profit must change, treating a value of zero or
 * below as "none". Values are compared with DecimalConstants.equalsWithScale at 6. With no change
 * it returns Single.just(false); otherwise it sends both values as PRICE kinds and maps completion
 * to true.
 */
package app.trading.positions

import com.quavenor.core.microservices.trading.TpslRequests
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.portfolio.position.Position
import io.reactivex.Single
import app.lambda.DecimalConstants

class TpslUpdate(
    val stopLoss: Double,
    val takeProfit: Double,
) : Function1<Position, Any> {

    override fun invoke(position: Position): Any {
        val currentStopLoss = if (stopLoss > 0.0) stopLoss else null
        val currentTakeProfit = if (takeProfit > 0.0) takeProfit else null

        // Example: stopLoss 0.0 on a position that has a stop loss gives null and true here, so
        // the request clears it. A value of 1.5 against an existing 1.5 gives false.
        val needChangeSl = currentStopLoss == null && position.hasStopLoss() ||
                currentStopLoss != null && !DecimalConstants.equalsWithScale(
            currentStopLoss,
            position.stopLoss(),
            6
        )

        // Same rule as for the stop loss: a missing target clears an existing take profit, and a
        // positive one is compared with the current value.
        val needChangeTp = currentTakeProfit == null && position.hasTakeProfit() ||
                currentTakeProfit != null && !DecimalConstants.equalsWithScale(
            currentTakeProfit,
            position.takeProfit(),
            6
        )

        // Returning false without a request avoids a server call when the position already
        // matches.
        return if (!needChangeSl && !(needChangeTp)) {
            Single.just(false)
        } else {
            // Both values are sent even if only one changed, so the unchanged one is resent as it
            // is (or as null when not positive).
            TpslRequests.changeTpsl(
                instrumentType = position.instrumentType,
                activeId = position.activeId(),
                newStopLossValue = currentStopLoss,
                newStopLossKind = TPSLKind.PRICE,
                newTakeProfitValue = currentTakeProfit,
                newTakeProfitKind = TPSLKind.PRICE,
                positionId = position.positionId()
            ).toSingleDefault(true)
        }
    }
}
