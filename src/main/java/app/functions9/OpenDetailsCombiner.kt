/*
 * Joins an asset and a currency into portfolio details data. Each call first refreshes the
 * assetCurrencyCache of the captured streams, then wraps the captured position. That position must
 * be non-null, or the !! assertion throws NullPointerException.
 */
package app.functions9

import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.portfolio.details.streams.OpenDetailsStreams
import com.quavenor.portfolio.position.Position
import kotlin.jvm.functions.Function2

class OpenDetailsCombiner(
	val streams: OpenDetailsStreams,
	val position: Position?
) : Function2<Asset, Currency, OpenDetailsStreams.PortfolioDetailsData> {

	override fun invoke(asset: Asset, currency: Currency): OpenDetailsStreams.PortfolioDetailsData {
		streams.assetCurrencyCache.update(asset, currency)
		return OpenDetailsStreams.PortfolioDetailsData(position!!, asset, currency)
	}
}
