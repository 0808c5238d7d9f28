/*
 * Dispatches a one-argument callback to one of twenty behaviours picked by caseId: error handlers,
 * state setters, and builders of Rx Flowable pipelines. Both target and the argument p0 are cast
 * to the types the case expects, so the creator must pair them correctly or a ClassCastException
 * follows. Cases with only side effects fall through to return Unit; the rest return their
 * computed value.
 */
package app.callbacks5

import androidx.compose.runtime.MutableState
import app.binding.MultiCaseFunction
import app.callbacks2.CaseDispatchFunction
import app.callbacks2.TaggedCallback
import app.callbacks2.WrappedCaseFunction
import app.callbacks8.ViewModelAction
import app.dispatch.QuotesSource
import app.functions3.EventAdapter
import auth.AuthManager
import auth.BalanceSource
import combiners.DigitalQuotesCombiner
import commissions.CommissionsProvider
import com.quavenor.asset.model.AssetCategoryType
import com.quavenor.asset.repository.CaseCallable
import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.core.IQAccount
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.ext.RxExt
import com.quavenor.core.microservices.binaryoptions.response.BuyBackResponse
import com.quavenor.core.microservices.risks.response.commission.CommissionAdapter
import com.quavenor.core.microservices.risks.response.commission.CommissionValue
import com.quavenor.core.microservices.risks.response.commission.InstrumentTradingGroupParamsChangedEvent
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.rx.mapToOptional
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.util.JsonUtils
import com.quavenor.core.util.Optional
import com.quavenor.deposit_bonus.data.models.AldaFen
import com.quavenor.deposit_bonus.data.models.AldaFenStatus
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.hor.managers.tab.TabExpirationTracker
import com.quavenor.hor.managers.tab.TabsCombiner
import com.quavenor.insurance.data.InsuranceResponse
import com.quavenor.instrument.confirmation.digital.DigitalConfirmationViewModel
import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel
import com.quavenor.instrument.expirations.binary.BinaryExpirationChooserViewModel
import com.quavenor.instruments.InstrumentRepository
import com.quavenor.instruments.StrikeOption
import com.quavenor.instruments.TrailingSelectionHolder
import com.quavenor.interface_onboarding.ui.onboarding.InterfaceOnboardingViewModel
import com.quavenor.kyc.document.dvs.doc_selection.DocTypeUseCaseImpl
import com.quavenor.leaderboard.ui.left_menu.filter_header.BindingHolder
import com.quavenor.menu.horizont.LeftMenuViewModel
import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import com.quavenor.portfolio.position.Position
import com.quavenor.profile.ProfileViewModel
import com.quavenor.withdrawal.method.oneclick.ONE_CLICK_TAG
import com.quavenor.withdrawal.method.oneclick.OneClickPayoutViewModel
import deposit.warning.AldaFenUseCase
import extensions.toDoubleSafe
import extensions.toIntSafe
import io.reactivex.internal.operators.single.SingleFlatMapPublisher
import java.util.concurrent.TimeUnit
import logging.Logger
import onboarding.StepState
import requests.CommissionsLoader
import app.functions4.CloudBridgeFeatureListener.Companion.appendType as concatWithType
import io.reactivex.Flowable

class SwitchFunction1(val target: Any?, val caseId: Int) : (Any?) -> Any? {
	override fun invoke(p0: Any?): Any? {
		when (caseId) {
			0 -> {
				// Logs the failure and then clears the loading flag. Using postValue lets this run
				// off the main thread.
				Logger.e("Unable to change margin tpsl", p0 as Throwable)
				(target as PortfolioDetailsViewModel).loadingLiveData.postValue(false)
			}
			1 -> {
				// Uses the optional's value when present, and otherwise falls back to target.
				return (((p0 as Optional<*>).value ?: target) as VerifyCard)
			}
			2 -> {
				// In this case target is the indicator id, which is put into the log message.
				Logger.logFailure(TradeFragment.TAG, "Error during loading indicator by id: " + (target as Int), p0 as Throwable)
			}
			// Pushes the first document type of the list; for an empty list the Optional wraps
			// null.
			3 -> {
				(target as DocTypeUseCaseImpl).selectedDocType.onNext(Optional.of((p0 as List<*>).firstOrNull()))
			}
			4 -> {
				val tab = p0 as TabInfo
				val expirationAnalytics = (target as BinaryExpirationChooserViewModel).expirationAnalytics
				val instrumentType = tab.instrumentType
				val params = JsonUtils.newObject()
				JsonUtils.putValue(params, "instrument_type", instrumentType)
				// Replaces the stored event with an expiration-time event whose only parameter is
				// the tab's instrument type.
				expirationAnalytics.event = expirationAnalytics.analytics.createEvent("expiration-time", params)
			}
			5 -> {
				// Exposes the converted insurance only when the flag is true, and an empty
				// Optional otherwise.
				return if (p0 as Boolean) Optional.of((target as InsuranceResponse).toInsurance()) else Optional.empty<Any>()
			}
			6 -> {
				val pair = p0 as Pair<*, *>
				// Observes the menu source only for the pair (true, false); any other combination
				// emits a single empty Optional.
				return if (pair.first as Boolean && !(pair.second as Boolean)) mapToOptional((target as LeftMenuViewModel).menuSource.observe()) else Flowable.just(Optional.empty<Any>())
			}
			7 -> {
				// The callable built from the account runs on the IO scheduler. Its single result
				// is then flat-mapped into a publisher by the function built from the asset
				// category.
				val subscribed = io.reactivex.internal.operators.single.SingleFromCallable(CaseCallable(p0 as IQAccount, 0))
					.subscribeOn(RxSchedulers.ioScheduler)
				return SingleFlatMapPublisher(
					subscribed,
					WrappedCaseFunction(CaseDispatchFunction(target as AssetCategoryType, 9), 9)
				)
			}
			8 -> {
				val response = p0 as InstrumentTradingGroupParamsChangedEvent
				val instrumentType = target as InstrumentType
				// Binary instruments get the integer value and VIP-difference commission. All
				// other instruments get the fixed and percent open commission, parsed as doubles.
				return CommissionAdapter(
                    response.assetId,
                    instrumentType,
                    if (instrumentType.isBinary) CommissionValue.BinaryCommission(
                        toIntSafe(response.params().value),
                        toIntSafe(response.params().valueVipDiff)
                    ) else CommissionValue.ForexCommission(
                        toDoubleSafe(response.params().openFixed),
                        toDoubleSafe(response.params().openPercent)
                    )
                )
			}
			// Writing the Compose state makes every composable that reads it recompose.
			9 -> {
				(target as MutableState<Any?>).value = p0
			}
			10 -> {
				return Pair(target as String, p0 as TrailingSelectionHolder)
			}
			11 -> {
				val tracker = target as TabExpirationTracker
				val tabs = tracker.tabHelper.getTabs()
				// Builds one expiration stream per tab, each mapped through a callback bound to
				// that tab.
				val observables = tabs.map { tab ->
                    tracker.instruments.observeExpirations(tab.instrumentId, tab.instrumentType, InstrumentRepository.expirationChanged)
                        .map(TaggedCallback(MultiCaseFunction(tab, 7), 13))
                }
				val combiner = TabsCombiner()
				// Emits only after every tab stream has emitted, then on each change passes all
				// latest values to TabsCombiner. With no tabs, combineLatest completes without
				// emitting.
				return Flowable.combineLatest(observables) { values -> combiner(values) }
			}
			12 -> {
				val state = target as StepState
				val steps = state.steps
				val index = state.index
				// The displayed step number is one-based: index 0 shows steps[0] as step 1. An
				// index outside steps throws an out-of-bounds exception.
				return InterfaceOnboardingViewModel.ViewState(steps[index], index + 1)
			}
			13 -> {
				val throwable = p0 as Throwable
				val viewModel = target as OneClickPayoutViewModel
				// Stops the progress indicator first, then emits the mapped error message and logs
				// the failure.
				viewModel.progress.value = false
				viewModel.errorMessages.emit(viewModel.errorMapper.toMessage(throwable))
				Logger.d(ONE_CLICK_TAG, "Error while creating payout", throwable)
			}
			14 -> {
				val useCase = target as AldaFenUseCase
				// A PAID bonus emits its current paid value once. Any other status follows the
				// live bonus stream, and switchMap drops the previous inner stream on each new
				// bonus emission.
				return if ((p0 as AldaFen).status() == AldaFenStatus.PAID) Flowable.just(useCase.paidBonusSource.current()) else useCase.bonusRepository.bonusStream.observeOn(RxSchedulers.computationScheduler).switchMap(EventAdapter(ViewModelAction(useCase, 11), 10))
			}
			15 -> {
				(target as ProfileViewModel).profileState.postValue(p0 as ProfileViewModel.ProfileState)
			}
			16 -> {
				val option = p0 as StrikeOption
				val model = target as DigitalConfirmationViewModel
				// Stays null when the option has no selected strike, which leads to the fallback
				// pair of empty strings.
				var combined: Flowable<*>? = null
				val strike = option.selectedStrike()
				if (strike != null) {
					// Takes the call side's id when the confirmation is a call, and the put side's
					// id otherwise.
					val strikeId = (if (model.confirmationState().isCall) strike.call() else strike.put()).id
					val primaryState = model.confirmationState()
					val secondaryState = model.confirmationState()
					// The quote and spot streams skip repeated values and emit at most once per
					// 500 ms, always keeping the latest value.
					val latestQuote = QuotesSource.observeQuotes(option.assetId, option.type, strike.expiration())
						.flatMap(RxExt.FunctionAdapterUniform(BindingHolder(strikeId, 3)))
						.distinctUntilChanged()
						.throttleLatest(500L, TimeUnit.MILLISECONDS)
					val latestSpot = QuotesSource.observeSpotQuotes(option.assetId)
						.distinctUntilChanged()
						.throttleLatest(500L, TimeUnit.MILLISECONDS)
					// Emits only after selection, input, quote and spot have each emitted, then
					// recombines on any change of them.
					combined = Flowable.combineLatest(
						primaryState.selectionFlow,
						secondaryState.inputFlow,
						latestQuote,
						latestSpot,
						DigitalQuotesCombiner(model, strike, option)
					)
				}
				return combined ?: Flowable.just(Pair("", ""))
			}
			17 -> {
				(target as FxConfirmationViewModel).amountText.postValue(p0 as String)
			}
			18 -> {
				val brokerData = p0 as Map<*, *>
				// The map is created lazily on the first non-empty message. A response with no
				// messages therefore returns an empty map instead.
				var buybackMapToReturn: LinkedHashMap<Position, String>? = null
				val iterator = brokerData.entries.iterator()
				while (iterator.hasNext()) {
					val entry = iterator.next()
					// Keys are numeric position ids, widened to Long so they compare with
					// positionId.
					val id = (entry.key as Number).toLong()
					val message = (entry.value as BuyBackResponse).message()
					if (!message.isNullOrEmpty()) {
						if (buybackMapToReturn == null) {
							buybackMapToReturn = LinkedHashMap<Position, String>()
						}
						// Searches target linearly for each entry; entries whose id matches no
						// position are dropped. The LinkedHashMap keeps the broker entries'
						// iteration order.
						val position = (target as List<Position>)
                            .find { position -> position.positionId() == id }
						if (position != null) {
							buybackMapToReturn.put(position, message)
						}
					}
				}
				return buybackMapToReturn ?: emptyMap<Position, String>()
			}
			else -> {
				val instrumentType = p0 as InstrumentType
				// Builds a commission stream for the given instrument type. The loader is combined
				// with the auth stream and the default policy, and the stream is labelled by
				// prefixing the type.
				val loader = CommissionsLoader(1, target as CommissionsProvider, instrumentType)
				return BalanceSource.createStream(
                    concatWithType(instrumentType, "Commissions: "),
                    loader,
                    AuthManager.authStream(),
                    AuthManager.defaultPolicy
                )
			}
		}
		// Reached only by cases 0, 2, 3, 4, 9, 13, 15 and 17, which act through side effects.
		return Unit
	}
}
