/*
 * Maps one input per call, with kind choosing among branches 0 to 18; any other kind reaches the
 * final commission check. Branches cover error logging that returns Unit, field reads from
 * balances, responses and events, and navigation to a cashback welcome screen. Others build
 * reactive values, such as a zipped Single of position and order checks or a named invoice-state
 * stream. Branches 16 and 17 ignore their input, and branch 16 reads shared tab state from
 * TabHelper under a lock. Every other branch casts p1 to the type it expects, so a mismatched
 * argument throws ClassCastException.
 */
package app.functions2

import android.util.SparseArray
import app.dispatch3.PortfolioRequestsDelegate
import app.lambda.FragmentUtils
import com.quavenor.assets.horizontal.model.AssetModelImpl
import com.quavenor.cashback.ui.deposit.welcome.CashbackDepositWelcomeFragment
import com.quavenor.core.CoreServices
import com.quavenor.core.IQAccount
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.user.ClientCategory
import com.quavenor.core.microservices.billing.CashBoxRequests
import com.quavenor.core.microservices.binaryoptions.response.AssetSettingResult
import com.quavenor.core.microservices.kyc.response.ProfileFieldsResponse
import com.quavenor.core.microservices.risks.response.commission.Commission
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.deposit_bonus.ui.faq.AldaFenFaqViewModel
import com.quavenor.fragment.leftpanel.LeftPanelViewModel
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instruments.CfdInstrumentManager
import com.quavenor.portfolio.list.PortfolioListViewModel
import com.quavenor.portfolio.position.Position
import com.quavenor.staking.transfer_money.domain.StakingConditionInfoState
import com.quavenor.tpsl.ExistedTpsl
import com.quavenor.withdraw.verify.VerificationWarningType
import com.quavenor.withdraw.verify.Warning
import combiners.StateCombiner
import phoneconfirmation.AppComponentFactory
import events.ChangeEvent
import io.reactivex.Single
import logging.Logger2
import positions.PositionTpslMapper
import rxadapters.Function4Adapter
import streams.NamedStream
import streams.StreamRegistry

// Several one-argument lambdas in one class; [kind] selects the one that runs.
final class MultiCaseFunction(@JvmField val kind: Int) : Function1<Any?, Any?> {
  public override fun invoke(p1: Any?): Any? {
    return when (this.kind) {
              0 -> {
                Logger2.reportError("Unable to report first deposit", p1 as Throwable)
                Unit
              }

              1 -> {
                Logger2.error(CfdInstrumentManager.TAG,
                  "Error adding invest instrument",
                  p1 as Throwable)
                Unit
              }

              2 -> {
                val position = p1 as Position
                // Take profit and stop loss are read separately from the same position and passed
                // in that order.
                ExistedTpsl(PositionTpslMapper.takeProfit(position), PositionTpslMapper.stopLoss(position))
              }

              3 -> {
                val fragment = p1 as IQFragment
                // The welcome is tracked as shown before the navigator replaces the current entry
                // with the welcome entry.
                AppComponentFactory.from(FragmentUtils.context(fragment))
                        .cashbackAnalytics()
                        .trackWelcomeShown()
                val entry = CashbackDepositWelcomeFragment.navEntry()
                DepositNavigatorFragment.getNavigator(fragment).replace(entry, true)
                Unit
              }

              4 -> {
                Logger2.error(AldaFenFaqViewModel.TAG,
                  "Failed observing ticking data",
                  p1 as Throwable)
                Unit
              }

              5 -> {
                (p1 as BalanceData).balance
              }

              6 -> {
                (p1 as AssetModelImpl.Entry).asset
              }

              7 -> {
                (p1 as ProfileFieldsResponse).fields()
              }

              8 -> {
                (p1 as ChangeEvent).hasFlag(8)
              }

              9 -> {
                Logger2.error(PortfolioListViewModel.TAG,
                  "Error during observing group math store",
                  p1 as Throwable)
                Unit
              }

              10 -> {
                val account = p1 as IQAccount
                val category = account.clientCategory()
                // Only the payment-partner category gets a warning carrying a title string and a
                // message formatted with the app name. Every other category gets a Warning built
                // from NONE alone.
                if (category == ClientCategory.PAYMENT_PARTNER) {
                  Warning(VerificationWarningType.P2P_PARTNER_WARNING,
                          CoreServices.string(2132084986),
                          CoreServices.formattedString(2132086527, CoreServices.appConfig().appName()))
                } else {
                  Warning(VerificationWarningType.NONE)
                }
              }

              11 -> {
                StakingConditionInfoState.withContinueInfo(p1 as StakingConditionInfoState, true)
              }

              12 -> {
                val it = p1 as List<*>;
                it.isNotEmpty()
              }

              13 -> {
                Logger2.warn(LeftPanelViewModel.TAG,
                  "Error during observing tutorials badge",
                  p1 as Throwable)
                Unit
              }

              14 -> {
                // Both elements of the pair must be BalanceData, or the cast throws
                // ClassCastException.
                val pair = p1 as Pair<*, *>
                val first = pair.first as BalanceData
                val second = pair.second as BalanceData
                val delegate = PortfolioRequestsDelegate
                // Four Singles are built first: open-position checks and pending-order checks for
                // the first and second balances' account ids.
                val firstOpen = delegate.requests.hasOpenPositions(first.account.id)
                val requests = delegate.requests
                val secondOpen = requests.hasOpenPositions(second.account.id)
                val firstPending = requests.hasPendingOrders(first.account.id)
                val secondPending = requests.hasPendingOrders(second.account.id)
                // Single.zip waits for all four sources and emits one value combined by
                // StateCombiner once each succeeds. If any source fails, the zipped Single fails.
                Single.zip(firstOpen, secondOpen, firstPending, secondPending,
                        Function4Adapter(StateCombiner(), 7))
              }

              15 -> {
                (p1 as BalanceData).balance
              }

              16 -> {
                val helper = TabHelper.getInstance()
                synchronized(helper) {
                  val set = HashSet<Any?>()
                  // The tabs are cloned and read while the helper is locked. Each tab becomes a
                  // pair of its active id and its instrument type, and null tabs are skipped.
                  // Because the set collapses equal pairs, two tabs with the same id and type
                  // count once.
                  val array: SparseArray<TabHelper.Tab> = helper.tabs.clone()
                  for (i in 0 until array.size()) {
                    val tab = array.valueAt(i)
                    if (tab != null) {
                      set.add(android.util.Pair.create(TabHelper.Tab.activeIdOf(tab), TabHelper.Tab.instrumentTypeOf(tab)))
                    }
                  }
                  set
                }
              }

              17 -> {
                // Returns true whatever the input is.
                true
              }

              18 -> {
                val id = p1 as Long
                // The invoice's current state is emitted first. concatWith subscribes to the
                // update stream for the same id only after that first source completes. The
                // combined flowable is passed to NamedStream.create with the default registry and
                // the name InvoiceState.
                val invoiceStates = CashBoxRequests.invoiceState(id)
                        .toFlowable()
                        .concatWith(CashBoxRequests.invoiceStateUpdates(id))
                NamedStream.create(StreamRegistry.DEFAULT, "InvoiceState", invoiceStates)
              }

              else -> {
                // Both conditions must hold. A commission whose value amount is 0 gives false
                // without checking the instrument type; otherwise the instrument type must be in
                // the supported set.
                val commission = p1 as Commission
                commission.commissionValue().amount != 0 &&
                        AssetSettingResult.supportedInstruments.contains(commission.instrumentType)
              }
            }
  }
}
