/*
 * Dispatches a no-argument call to one of eight unrelated computations on target, picked by
 * caseId. Each case casts target to the type it expects, so whoever creates the function must pair
 * target and caseId correctly or a ClassCastException follows. Most cases return their result
 * directly. Case 0 only hides the keyboard, then falls through to return Unit.
 */
package app.callbacks5

import app.mapping2.RegistrationFragment2
import app.suggestions.StreamHandler
import com.quavenor.asset.markup.MarkupMath
import com.quavenor.asset.mediators.AssetDisplayData
import com.quavenor.core.microservices.quoteshistory.response.FirstCandles
import com.quavenor.core.microservices.trading.ClusterTradingSettingsSource
import com.quavenor.core.microservices.trading.DefaultTradingSettingsSource
import com.quavenor.core.microservices.vellarex.response.Video
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.dialogs.retention.deposit.RetentionDepositState
import com.quavenor.dialogs.retention.deposit.RetentionDepositViewModel
import com.quavenor.portfolio.details.PortfolioDetailsFragment
import com.quavenor.promocode.data.repository.PromocodeRepositoryImpl
import extensions.hideKeyboard
import features.FeaturesProvider
import flows.FlowTypeParams

class SwitchFunction0(val target: Any?, val caseId: Int) : () -> Any? {
	override fun invoke(): Any? {
		when (caseId) {
			0 -> {
				hideKeyboard((target as PortfolioDetailsFragment).binder.contentView())
			}
			1 -> {
				return (target as AssetDisplayData).let {
                    // If the top asset has no spread, the whole let block yields null, so case 1
                    // returns null.
                    val volume = it.topAsset?.spread?.toDouble() ?: return@let null
                    val lastPrice = it.topAsset?.price
                    val markup = it.markups?.spreadMarkups()?.firstOrNull()
                    // Falls back to the raw spread when the price or the first spread markup is
                    // missing. Otherwise MarkupMath adjusts the spread using the asset's minor
                    // units and the last price.
                    if (lastPrice == null || markup == null) volume else MarkupMath.calculateSpread(
                        it.asset.minorUnits,
                        volume,
                        lastPrice.toDouble(),
                        markup
                    )
                }
			}
			2 -> {
				return FlowTypeParams((target as RegistrationFragment2<*>).flowType)
			}
			3 -> {
				return (target as PromocodeRepositoryImpl).let {
					// Promocode updates are moved onto the computation scheduler before
					// createStream wraps them under the repository's TAG, together with a handler
					// bound to the same repository.
					it.connectionState.createStream(
                        PromocodeRepositoryImpl.TAG,
                        StreamHandler(it, 2),
                        it.promocodeUpdates.observeOn(RxSchedulers.computationScheduler)
                    )
                }
			}
			4 -> {
				return FirstCandles.compute(target as FirstCandles)
			}
			5 -> {
				// Returns the cluster settings source only while this feature flag is enabled, and
				// the default source otherwise.
				return if ((target as FeaturesProvider).isEnabled("trading-settings-cluster-do")) ClusterTradingSettingsSource() else DefaultTradingSettingsSource()
			}
			6 -> {
				// Yields null when the video link currently holds no value.
				return (target as Video).link.value?.id()
			}
			else -> {
				return (target as RetentionDepositViewModel).let {
                    RetentionDepositState.parseState(
                        it.retentionData.status(),
                        it.retentionData.details()
                    )
                }
			}
		}
		// Reached only by case 0, which performs a side effect and returns nothing itself.
		return Unit
	}
}
