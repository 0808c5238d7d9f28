/*
 * Lets one Function1 class serve several unrelated callbacks: the constructor's variant picks a
 * branch in invoke, and first and second hold the objects that branch captured. Each branch casts
 * item and the captured values to the types it expects, so pairing a variant with the wrong
 * arguments throws ClassCastException only when invoke runs. Branches that only cause side effects
 * return Unit. Variant 2 returns a Flowable, and the final branch returns the view model's maths
 * result.
 */
package app.functions9

import chart.PositionChartHelper
import com.google.common.util.concurrent.AtomicDouble
import com.quavenor.core.gl.ChartWindow
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.deposit.dark.perform.promocode.details.PromocodeDetailsFragment
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.helper.ChartSubscriptionsHelper
import com.quavenor.instrument.marginal.cross.quantity.CrossMarginQuantityModelImpl
import com.quavenor.instruments.StrikeOption
import com.quavenor.instruments.strikes.StrikeSelectionMode
import com.quavenor.kyc.profile.KycProfileSelectionViewModel
import com.quavenor.margin.format.MarginFormat
import com.quavenor.portfolio.details.streams.OpenDetailsStreams
import com.quavenor.promocode.data.requests.models.Promocode
import com.quavenor.view.multiasset.MultiAssetViewModel
import filters.AssetIdFilter
import kotlin.jvm.functions.Function1
import kycprofile.ProfileSelectionState
import rxwrap.FlatMapFunctionWrapper
import rxwrap.LambdaFunctionWrapper
import strikes.StrikeLookup

/**
 * One function class for several call sites; [variant] selects the behaviour,
 * [first] and [second] are the captured values of that call site.
 */
class DispatchFunction(
	val variant: Int,
	val first: Any?,
	val second: Any?
) : Function1<Any?, Any?> {

	override fun invoke(item: Any?): Any? {
		when (variant) {
			0 -> {
				val position = (item as OpenDetailsStreams.PortfolioDetailsData).position
				val currentPosition = (first as OpenDetailsStreams.PortfolioDetailsData).position
				val window = second as ChartWindow
				// This is a reference comparison, so only the exact Position object held by the
				// captured data counts as current. An equal but distinct instance goes to the
				// detach branch.
				if (position === currentPosition) {
					PositionChartHelper.attach(position, window)
					// Expiration is pushed only when the period is positive. Both values are
					// divided by 1000, and the period is divided as a double, e.g. 90500 becomes
					// 90.5.
					if (position.expirationPeriod() > 0L) {
						window.tabSetExpirationTime("portfolio", position.expirationTime() / 1000, position.expirationPeriod() / 1000.0, 0.0)
					}
				} else {
					PositionChartHelper.detach(position, window)
				}
				return Unit
			}
			1 -> {
				@Suppress("UNCHECKED_CAST")
				val list = item as List<Nothing>
				val model = first as KycProfileSelectionViewModel
				val optional = second as Optional<*>
				model.profileItems.postValue(ProfileSelectionState(list, model, 1, optional))
				return Unit
			}
			2 -> {
				val option = item as StrikeOption
				val helper = first as ChartSubscriptionsHelper?
				if (option.selectionMode == StrikeSelectionMode.CLOSEST && helper != null) {
					val assetId = option.asset.assetId
					// Quotes are first narrowed to the option's asset. StrikeLookup then receives
					// the option's strikes and the captured AtomicDouble for every matching quote.
					val filtered = helper.quotesStream.filter(LambdaFunctionWrapper(AssetIdFilter(assetId, 1), 5))
					val lookup = StrikeLookup(3, option.strikes, second as AtomicDouble)
					val bufferSize = io.reactivex.Flowable.bufferSize()
					// Errors are not delayed (delayErrors is false), and both maxConcurrency and
					// prefetch are set to Flowable.bufferSize().
					return filtered.flatMap(FlatMapFunctionWrapper(lookup, 6), false, bufferSize, bufferSize)
				}
				return io.reactivex.internal.operators.flowable.FlowableNever.INSTANCE
			}
			3 -> {
				val fragment = item as IQFragment
				// The navigator is resolved from the incoming fragment. Only the captured second
				// value is used here; first is ignored.
				DepositNavigatorFragment.getNavigator(fragment)
					.navigate(PromocodeDetailsFragment.getNavEntry(second as Promocode), true)
				return Unit
			}
			4 -> {
				@Suppress("UNCHECKED_CAST")
				val pair = item as Pair<Nothing, Nothing>
				// The pair is formatted by the captured MarginFormat, and the text is assigned
				// through value rather than through postValue as in branch 1.
				val text = (second as MarginFormat).format(pair).toString()
				val model = first as CrossMarginQuantityModelImpl
				model.hintText.value = text
				return Unit
			}
			else -> {
				// Every variant outside 0 to 4 lands here, so any unexpected variant is treated as
				// the multi-asset maths case.
				@Suppress("UNCHECKED_CAST")
				val maths = item as List<Nothing>
				return (first as MultiAssetViewModel).applyMaths(second as MultiAssetViewModel.Selection, maths)
			}
		}
	}
}
