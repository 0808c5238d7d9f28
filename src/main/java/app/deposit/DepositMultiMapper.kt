/*
 * Dispatches on an integer kind to one of fourteen unrelated mapper bodies, casting the captured
 * receiver and the argument to what each body expects. Several bodies build reactive pipelines (a
 * Single or Flowable) from the receiver's streams, and some copy immutable state objects. Others
 * push values into processors, LiveData or fragment transactions and return Unit. Every kind from
 * 13 upward reaches the margin branch, and a cast to the wrong type fails with ClassCastException.
 */
package app.deposit

import app.buy.BuyButtonInfo
import app.callbacks7.BuyPanelState
import app.fragments.BackStackHelper
import app.fragments.FragmentHelper
import app.logging.AppLog
import app.margin.MarginResultMapper
import app.rxfunctions.MapFunction
import app.rxmap.FlowableMapFunction
import app.tabs.TabPositionsFilter

import app.ui.callbacks2.BannerStateMapper
import app.ui.callbacks2.SwitchMapFunction

import com.quavenor.core.LazyString
import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.marketanalysis.LoadingDirection
import com.quavenor.core.microservices.auth.response.VerifyMethod
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.ui.animation.transitions.FragmentTransitionProvider
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.deposit.dark.perform.CashbackDepositPerformBanner
import com.quavenor.deposit.dark.perform.CashbackDepositPerformBannerUseCaseImpl
import com.quavenor.deposit.dark.success.DepositFeedbackBottomSheetFragment
import com.quavenor.dialog.trailingoption.version2.TrailingNewEducationViewModel
import com.quavenor.earningscalendar.EarningsCalendarViewModel
import com.quavenor.fragment.rightpanel.margin.MarginRightPanelViewModel
import com.quavenor.instrument.confirmation.new_vertical_confirmation.MarginAssetConfirmationViewModel
import com.quavenor.keyboard.calculator.CalculatorViewModelImpl
import com.quavenor.keyboard.funds.AmountCalculatorFundsObserversUseCaseImpl
import com.quavenor.kyc.document.upload.poi.PoiDocumentViewModel
import com.quavenor.kyc.document.upload.widget.DocumentUploadWidget as UploadWidget
import com.quavenor.margin.calculations.MarginCalculations
import com.quavenor.portfolio.PositionFormat
import com.quavenor.portfolio.list.PortfolioListViewModel
import com.quavenor.portfolio.swap.history.SwapHistoryPositionViewModel
import com.quavenor.tpsl.hor.TpslData
import com.quavenor.welcome.sybefen.SybeFenViewModel

import java.math.BigDecimal

// Runs the mapper body selected by [kind] against [receiver].
class DepositMultiMapper(@JvmField val receiver: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
		0 -> {
			val receiver0 = receiver as EarningsCalendarViewModel
			val (p11, p12) = p1 as Pair<*, *>
			val p111 = p11 as EarningsList?
			val p121 = p12 as EarningsCalendarViewModel.PageState
			// If the page has items and no page request was ever emitted, page 0 is requested and
			// the UP progress flag is cleared instead of publishing the list. In every other case
			// the list is published.
			if (p121.items.isNotEmpty()) {
				if (!receiver0.pageRequests.hasValue()) {
					receiver0.pageRequests.onNext(0)
					receiver0.pagingState(LoadingDirection.UP).inProgress.set(false)
				} else {
					receiver0.listState.value = p111
				}
			} else {
				receiver0.listState.value = p111
			}
			val direction = p121.direction
			// Progress for the page's own loading direction is cleared afterwards, whichever path
			// ran.
			if (direction != null) {
				receiver0.pagingState(direction).inProgress.set(false)
			}
			Unit
		}
		
		1 -> {
			val p11 = p1 as IQFragment
			val entry = DepositFeedbackBottomSheetFragment.createNavigatorEntry(receiver as Int?)
			val context = FragmentHelper.contextOf(p11)
			val fragmentManager = FragmentHelper.fragmentManagerOf(p11)
			// The fragment is added only if no back-stack entry carries the entry's tag, so
			// repeated calls do not stack duplicates. The same tag is used for both addToBackStack
			// and add.
			if (!BackStackHelper.contains(fragmentManager, entry.tag)) {
				val transaction = fragmentManager.beginTransaction()
				val fragment = entry.createFragment(context)
				transaction.setCustomAnimations(entry.enterAnim, entry.exitAnim, entry.popEnterAnim, entry.popExitAnim)
				val tag = entry.tag
				transaction.addToBackStack(tag)
				// The entry's own setup runs after the animations and back-stack registration but
				// before the fragment is added.
				entry.transactionSetup.invoke(transaction)
				transaction.add(2131430140, fragment, tag)
				// commitAllowingStateLoss commits even after the host's state was saved. Such a
				// change is not kept if that saved state is later restored.
				transaction.commitAllowingStateLoss()
			}
			Unit
		}
		
		2 -> {
			val p11 = p1 as BuyPanelState
			// Returns a new panel state in which only the single-buy description is replaced,
			// wrapped in Optional.
			p11.copy(singleBuyBtnDescription = Optional((receiver as BuyButtonInfo).description))
		}
		
		3 -> {
			val (p11, p12) = p1 as Pair<*, *>
			val p111 = p11 as VerifyMethod?
			val p121 = p12 as String
			// Example: (PUSH, "") gives the stored push-sent text. Both (PUSH, "abc") and (null,
			// "") give the string itself as a LazyString.
			if (p111 == VerifyMethod.PUSH && p121.length == 0) (receiver as SybeFenViewModel).strings.pushSentText
			else LazyString.from(p121)
		}
		
		4 -> {
			val p11 = p1 as Throwable
			val receiver0 = receiver as PortfolioListViewModel
			val processor = receiver0.progressProcessor
			// Progress is switched off on both the processor and the LiveData before the error is
			// logged. Returning Unit ends the error's handling here.
			processor.onNext(false)
			receiver0.progress.postValue(false)
			AppLog.error(PortfolioListViewModel.TAG, "Error during observing balances", p11)
			Unit
		}
		
		5 -> (receiver as FragmentTransitionProvider.Companion).getAlphaScaleProvider(p1 as IQFragment)
		
		6 -> {
			val p11 = p1 as Boolean
			(receiver as MarginAssetConfirmationViewModel).assetConfirmedProcessor.onNext(p11)
			Unit
		}
		
		7 -> {
			(receiver as PoiDocumentViewModel).uploadState.postValue(UploadWidget.State.PoiUploadedState(null))
			Unit
		}
		
		8 -> {
			val p11 = p1 as TabInfo
			val positions = (receiver as TrailingNewEducationViewModel).portfolioManager.observePositions()
			val filter = TabPositionsFilter(p11, 3)
			val mapped = positions.filter(FlowableMapFunction(filter, 9))
			// Filters positions for the given tab and reduces them to the first match as a Single.
			// That Single fails with NoSuchElementException if the stream completes without a
			// match.
			io.reactivex.internal.operators.flowable.FlowableElementAtSingle(mapped, 0, null)
		}
		
		9 -> {
			val (p11, p12) = p1 as Pair<*, *>
			val p111 = p11 as Boolean
			val p121 = p12 as Boolean
			// The cashback stream is observed only when both flags are true, and switchMap drops
			// the previous banner stream each time cashback emits. Otherwise a single GONE banner
			// is emitted.
			if (p111 && p121) {
				val receiver0 = receiver as CashbackDepositPerformBannerUseCaseImpl
				val source = receiver0.repository.observeCashback()
				val mapper = BannerStateMapper(receiver0, 5)
				source.switchMap(SwitchMapFunction(mapper, 13))
			} else {
				io.reactivex.Flowable.just(CashbackDepositPerformBanner.GONE)
			}
		}
		
		10 -> {
			val p11 = p1 as PositionFormat
			// Formats the view model's position amount using the precision carried by the incoming
			// format.
			PositionFormat.formatAmount((receiver as SwapHistoryPositionViewModel).position.amount, p11.precision)
		}
		
		11 -> {
			val p11 = p1 as BalanceData
			val stateHolder = (receiver as CalculatorViewModelImpl).stateHolder
			// Copies the calculator state with the balance currency's symbol.
			stateHolder.value = stateHolder.value.copy(currencySymbol = p11.currency.getSymbol())
			Unit
		}
		
		12 -> {
			val (p11, p12) = p1 as Pair<*, *>
			val p111 = p11 as AvailableBalanceData?
			val p121 = p12 as InstrumentType?
			val data = p111!!
			val type = p121!!
			receiver as AmountCalculatorFundsObserversUseCaseImpl
			// The available amount for the cross instrument type is converted through its string
			// form. If it is the double 0.1, this yields exactly 0.1 rather than the binary
			// expansion that BigDecimal(double) would give.
			BigDecimal(data.getAvailable(type.crossInstrumentType()).toString())
		}
		
		else -> {
			val (p11, p12, p13) = p1 as Triple<*, *, *>
			// The first element must be a MarginAsset, and it is held as an Asset for the
			// calculator lookup by instrument type.
			val asset: Asset = p11 as MarginAsset
			val amount = p12 as BigDecimal?
			val tpsl = p13 as TpslData?
			val margin = MarginCalculations.get(asset.instrumentType).calculateMargin(asset, amount)
			val mapper = MarginResultMapper(asset, tpsl, receiver as MarginRightPanelViewModel, 1)
			// Margin comes from the calculator for the asset's instrument type, using a possibly
			// null amount. Each result is then mapped together with the asset, the TpslData and
			// the panel view model.
			margin.map(MapFunction(mapper, 18))
		}
	}
}
