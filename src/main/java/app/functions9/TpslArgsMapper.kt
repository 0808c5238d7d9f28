/*
 * Builds the event that opens the take-profit/stop-loss editor for a portfolio position. isPrice
 * selects which existing level is read: take profit when true, stop loss otherwise. If that level
 * is present, the Args receive the extra true flag, the PRICE kind and the value; otherwise only
 * the shared fields are passed. In both cases the Args carry position fields, one-item snapshot
 * and currency streams, and the quotes extracted from data.source.
 */
package app.functions9

import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.portfolio.details.DetailsEvent
import com.quavenor.portfolio.details.streams.OpenDetailsStreams
import com.quavenor.tpsl.TpslViewModel
import kotlin.jvm.functions.Function1
import mapping.MapperWrapper

class TpslArgsMapper(
	val streams: OpenDetailsStreams,
	val isPrice: Boolean
) : Function1<OpenDetailsStreams.PortfolioDetailsData, DetailsEvent.OpenTpsl> {

	override fun invoke(data: OpenDetailsStreams.PortfolioDetailsData): DetailsEvent.OpenTpsl {
		val notPrice = !isPrice
		// Value already set on the edited side, if any
		var currentValue: Double? = null
		if (isPrice) {
			// takeIf yields null when the level is absent, so currentValue stays null and the
			// shorter Args form is chosen below.
			val limited = data.position.takeIf { it.hasTakeProfit() }
			if (limited != null) {
				currentValue = limited.takeProfitValue()
			}
		} else {
			val limited = data.position.takeIf { it.hasStopLoss() }
			if (limited != null) {
				currentValue = limited.stopLossValue()
			}
		}
		val currency = data.currency
		val position = data.position
		val snapshotStream = io.reactivex.Flowable.just(position.snapshot())
		// MappingFunction variant 0 extracts the quote from each QuoteUpdate, so the editor's
		// quote stream carries plain quotes.
		val quoteStream = data.source.map(MapperWrapper(MappingFunction(0), 1))
		val args = if (currentValue != null) {
			TpslViewModel.Args(
				notPrice,
				true,
				TPSLKind.PRICE,
				currentValue,
				isMarginal = position.isMarginal(),
				precision = position.precision(),
				assetId = position.assetId,
				instrumentType = position.instrumentType,
				snapshotStream = snapshotStream,
				currencyStream = io.reactivex.Flowable.just(currency),
				isOpen = position.isOpen(),
				isBuy = position.isBuy(),
				quoteStream = quoteStream,
				marketPrice = streams.marketPrice(position),
				quantity = position.quantity(),
				positionId = position.id
			)
		} else {
			TpslViewModel.Args(
				notPrice,
				isMarginal = position.isMarginal(),
				precision = position.precision(),
				assetId = position.assetId,
				instrumentType = position.instrumentType,
				snapshotStream = snapshotStream,
				currencyStream = io.reactivex.Flowable.just(currency),
				isOpen = position.isOpen(),
				isBuy = position.isBuy(),
				quoteStream = quoteStream,
				marketPrice = streams.marketPrice(position),
				quantity = position.quantity(),
				positionId = position.id
			)
		}
		return DetailsEvent.OpenTpsl(args)
	}
}
