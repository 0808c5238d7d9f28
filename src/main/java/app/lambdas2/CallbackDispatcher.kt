/*
 * Works as one callable shared by many call sites. The type given at construction picks a branch,
 * and that branch casts both the incoming value and the stored target to the types it expects.
 * Most branches post to LiveData, subjects or popup managers and return Unit. Branches 5, 7, 9 and
 * the fallback return a mapped list, an image, a payout request or a promos Flowable instead. A
 * type paired with the wrong target or argument fails with a ClassCastException at the first cast,
 * and any type outside 0 to 13 runs the promo branch.
 */
package app.lambdas2

import Ad.CombinedFunction
import C9.ActionDispatcher
import Ce.SelectorAdapter
import E5.SwitchingMapper
import Eg.Logger
import K8.CallbackRelay
import Nc.OnboardingHintsController
import U9.CurrencyItem
import androidx.lifecycle.MutableLiveData
import bh.LeftMenuItem
import com.quavenor.balancemenu.ui.BalancesMenuViewModel
import com.quavenor.bririlix.list.VerifyCardsViewModel
import com.quavenor.zenmerio.tools.ToolsViewModel
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.prefs.TradingPrefs
import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethod
import com.quavenor.core.microservices.portfolio.response.InvestOrder
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.withdraw.WithdrawRequestsImpl
import com.quavenor.core.microservices.withdraw.response.WithdrawPayout
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.rx.prepare
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.deposit.currency_selector.DepositCurrencySelectorV2ViewModel
import com.quavenor.dialog.trailingoption.version2.TrailingNewEducationViewModel
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.instrument.confirmation.digital.DigitalConfirmationViewModel
import com.quavenor.instruments.InstrumentsState
import com.quavenor.islamic.ui.activate.IslamicActivateViewModel
import com.quavenor.menu.horizont.LeftMenuViewModel
import com.quavenor.popups_api.GeneralOnboardingTutorialsHintPopup
import com.quavenor.popups_api.IslamicMenuTooltipPopup
import com.quavenor.profile.ProfileViewModel
import com.quavenor.promo_centre.data.PromoCentreRepositoryImpl
import com.quavenor.staking.common.ui.navigation.StakingArgs
import com.quavenor.staking.common.ui.navigation.StakingNavigation
import com.quavenor.lanterel.LanteRelViewModel
import com.quavenor.lanterel.usecases.FxNextExpirationToastUseCase
import expiry.LanteRelEvents
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import app.popup.observeLocalPopup
import trading.ui.TopAssetFilter

// Shared callback implementation: [type] selects which body runs against [target].
public class CallbackDispatcher(
	val target: Any,
	val type: Int
)
	: (Any?) -> Any?
{
	/**
	 * Dispatches on type once per call; target is read into b so every branch works on the same
	 * reference.
	 */
	override fun invoke(o: Any?): Any?
	{
		val b = target
		return when (type) {
			0 -> {
				val e = o as Throwable
				// Logs the failure, then posts a result screen with the success flag false and the
				// code parsed from the throwable; if parsing yields null, the code passed is null.
				Logger.debug(TAG, "Failed to stake", e)
				val vm = b as StakingViewModel
				val u = vm.navigation
				u.events.postValue(
					(u.router as StakingNavigation).result(
						StakingArgs.ResultScreen(false, null, null, vm.errorParser.parse(e)?.code, 6)
					)
				)
				Unit
			}
			1 -> {
				// The argument is only cast, not read, so a non-Throwable still fails here; the
				// posted error uses a fixed string resource.
				o as Throwable
				(b as VerifyCardsViewModel).events.postValue(VerifyCardsViewModel.Event.ShowError(2132086255))
				Unit
			}
			2 -> {
				val t = o as List<*>
				// An empty list falls back to the default tools: an empty result posts
				// DEFAULT_TOOLS, while a one-item list is posted as is.
				val list = if (t.isNullOrEmpty()) ToolsViewModel.DEFAULT_TOOLS else t
				(b as MutableLiveData<Any?>).postValue(list)
				Unit
			}
			3 -> {
				val model: LanteRelViewModel = (o as TradeFragment).lanteRelViewModel()
				val event = b as LanteRelEvents.FxExpiration
				val first = event.assetId
				val second = event.instrumentType
				val l = event.expiration.time

				// The preference defaults to true, so when nothing is stored the FX subscription
				// is still set up.
				val showPopup = TradingPrefs.prefs.getBoolean("fx_options_next_expiration_popup", true)

				val fnetuc: FxNextExpirationToastUseCase = model.fxNextExpirationToastUseCase
				// Only FX instruments with the preference on get a new stream; every other case
				// hands null to the same replace call.
				if (showPopup && second == InstrumentType.FX_INSTRUMENT) {
					val repository = fnetuc.assetRepository
					// combineLatest re-runs the filter for this event's asset id whenever either
					// the FX assets or the FX expirations emit, once both have emitted at least
					// once.
					val combined = Flowable.combineLatest(
						repository.assets(InstrumentType.FX_INSTRUMENT),
						repository.expirations(InstrumentType.FX_INSTRUMENT),
						BiFunction(TopAssetFilter(first)::invoke)
					)
					// The event's expiration time is bound into the mapping step, so every
					// combined emission is mapped against that same timestamp.
					val mapped = combined.map(SelectorAdapter(ActionDispatcher(l, 16), 14))
					// Work runs on the background scheduler and results are delivered on the main
					// scheduler; errors go to the onError handler rather than reaching
					// subscribeBy's default.
					val subscriber = prepare(mapped.subscribeOn(RxSchedulers.background))
						.observeOn(RxSchedulers.main)
						.subscribeBy(onError = SwitchingMapper(11), onNext = CallbackRelay(fnetuc, 17))
					fnetuc.subscription.replace(subscriber)
				}
				else {
					(fnetuc.subscription).replace(null)
				}
				Unit
			}
			4 -> {
				val t: IQFragment = o as IQFragment
				observeLocalPopup(
					(b as OnboardingHintsController).popupManager,
					GeneralOnboardingTutorialsHintPopup.DEFAULT,
					t,
					CombinedFunction(t, 3)
				)
				Unit
			}
			5 -> {
				val selectedCurrencyOpt: Optional<*> = o as Optional<*>
				val vm: DepositCurrencySelectorV2ViewModel = b as DepositCurrencySelectorV2ViewModel
				val cashboxItem = vm.cashboxItem
				// When the cashbox item is a PaymentMethod, only the currencies it lists survive,
				// and a null list from currencies() removes them all; any other cashbox item keeps
				// every currency.
				val list = vm.currencies.filter {
					val billing = it as CurrencyBilling
					if (cashboxItem is PaymentMethod)
						(cashboxItem.currencies() ?: emptyList()).contains(billing.currencyType())
					else
						true
				}
				// Each remaining currency is marked selected when its id matches the selected one,
				// and none is marked when the Optional holds null. For example, ids 1 and 2 with a
				// selected id of 2 give (1, false) and (2, true).
				list.map {
					val paymentSelected: CurrencyBilling? = selectedCurrencyOpt.value as CurrencyBilling?
					val t1: CurrencyBilling = it as CurrencyBilling
					CurrencyItem(
						t1,
						paymentSelected != null && t1.getId() == paymentSelected.getId()
					)
				}
			}
			6 -> {
				val l = o as List<LeftMenuItem>
				(b as LeftMenuViewModel).itemsSubject.submit(l)
				Unit
			}
			7 -> {
				// Returns the image of the asset keyed by the order's asset id, or null when the
				// map has no such key.
				val assets = o as Map<*, *>
				(assets[(b as InvestOrder).assetId()] as Asset?)?.getImage()
			}
			8 -> {
				// Only a selected trailing state advances the education: it marks trailing as
				// selected and moves to STEP2. Any other state does nothing.
				if ((o as InstrumentsState).trailing.isSelected) {
					val t = b as TrailingNewEducationViewModel
					t.educationRightPanelUseCase.trailingSelected.postValue(true)
					t.stepProcessor.onNext(TrailingNewEducationViewModel.Step.STEP2)
				}
				Unit
			}
			9 -> {
				// The Unit trigger is only checked; the value returned is the payout request for
				// this payout's id.
				o as Unit
				WithdrawRequestsImpl.getPayout((b as WithdrawPayout).id)
			}
			10 -> {
				o as Long?
				val b = b as BalancesMenuViewModel
				// The Long is ignored. The hint is posted only when custom demo params exist and
				// the shown flag, which defaults to false, is not set.
				if (b.customDemoBalanceParams != null && !b.prefsProvider.get().prefs.getBoolean(
						"IS_SHOWN_CUSTOM_DEMO_BALANCE_HINT",
						false
					)
				) {
					b.customDemoHint.postValue(null)
				}
				Unit
			}
			11 -> {
				// The throwable may be null. The avatar URL is cleared before logging, so
				// observers stop showing an avatar after a failed load.
				val t = o as Throwable?
				(b as ProfileViewModel).avatarUrl.postValue(null)
				Logger.error(
					ProfileViewModel.TAG,
					"Error receiving avatar",
					t
				)
				Unit
			}
			12 -> {
				(o as Boolean).also {
					val t = b as IslamicActivateViewModel
					// The tooltip field keeps whatever show or close returns: true shows the
					// Islamic menu tooltip, and false closes the manager's popup.
					t.tooltip = if (it) {
						t.popups.manager.show(IslamicMenuTooltipPopup.DEFAULT)
					} else {
						t.popups.manager.close()
					}
				}
				Unit
			}
			13 -> {
				(o as DigitalConfirmationViewModel.State).also { (b as DigitalConfirmationViewModel).state.postValue(it) }
				Unit
			}
			else -> {
				// This is the fallback for every unlisted type. It requests promos for the current
				// user id and the given string, then converts the result to a Flowable.
				val s = o as String
				val instruments: PromoCentreRepositoryImpl = b as PromoCentreRepositoryImpl
				val l = instruments.accountInfo.userId()
				instruments.requests.getPromos(l, s)
					.toFlowable()
			}
		}
	}
}
