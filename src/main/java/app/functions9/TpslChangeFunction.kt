/*
 * Sends the captured stop-loss and take-profit levels for the position in each details item to the
 * shared TradingBloc instance, and returns whatever changeTpsl returns.
 */
package app.functions9

import com.quavenor.bloc.trading.TradingBloc
import com.quavenor.portfolio.details.streams.OpenDetailsStreams
import kotlin.jvm.functions.Function1

class TpslChangeFunction(
	val stopLoss: Double,
	val takeProfit: Double
) : Function1<OpenDetailsStreams.PortfolioDetailsData, Any?> {

	override fun invoke(data: OpenDetailsStreams.PortfolioDetailsData): Any? {
		return TradingBloc.instance.changeTpsl(data.position, stopLoss, takeProfit)
	}
}
