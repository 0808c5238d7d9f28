/*
 * Runs one of seven kinds of callback picked by opcode, each using the target and argument
 * captured at construction plus the value passed in. The branches set a stored option's expiration
 * under a write lock, wire a KYC file result listener, change a password, build the open positions
 * list, show a popup, update a margin request and open the deposit screen. Only opcodes 2, 3 and 5
 * return something other than Unit: the password call's result, the built items and the update
 * call's result.
 */
package app.callbacks4

import app.assetformat.AssetPrecision
import app.assets.AssetFinder
import app.functions9.UiActionDispatcher
import app.popups.PopupObserver
import app.popups.PopupShowHandler
import app.portfoliolist.OpenPositionItem
import app.portfoliolist.OpenPositionsItems
import app.positions.PositionMath
import app.router.AppRouterImpl
import com.quavenor.core.analytics.entry_source.DepositOpenedSource
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.data.model.Sign
import com.quavenor.core.manager.NewAuthProvider
import com.quavenor.core.manager.model.ChangePasswordAuthInfo
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.rx.toLiveData
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.NegativePnlFeature
import com.quavenor.instruments.BlitzOptionManager
import com.quavenor.kyc.document.upload.widget.AddFilesResultListener
import com.quavenor.kyc.document.upload.widget.ImagePreviewView
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.popups_api.LocalPopup
import com.quavenor.portfolio.details.streams.PorfolioPnlFormatter
import com.quavenor.portfolio.list.OpenListState
import com.quavenor.portfolio.list.PortfolioListViewModel
import java.math.BigDecimal
import java.util.LinkedHashMap
import java.util.UUID

/** Runs one of several callbacks, chosen by [opcode], with the two captured values. */
class LambdaDispatcher(private val opcode: Int, private val target: Any?, private val argument: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (opcode) {
            0 -> {
                val optionState = p1 as BlitzOptionManager.OptionState
                val id = target as UUID
                val expiration = argument as TradingExpiration
                val rwLock = optionState.rwLock
                val readLock = rwLock.readLock()
                // Read locks held by this thread are released so that the write lock can be taken.
                val readHoldCount = if (rwLock.writeHoldCount == 0) rwLock.readHoldCount else 0
                for (i in 0 until readHoldCount) {
                    readLock.unlock()
                }
                val writeLock = rwLock.writeLock()
                writeLock.lock()
                try {
                    val blitzOption = optionState.options[id]
                    // Missing ids and unchanged expirations are skipped, so putOption is called
                    // only on a change.
                    if (blitzOption != null && blitzOption.expiration != expiration) {
                        optionState.putOption(id, blitzOption.copy(expiration = expiration), true)
                    }
                } finally {
                    // Read holds come back before the write lock is released, so the thread leaves
                    // with as many reads as it entered with.
                    for (i in 0 until readHoldCount) {
                        readLock.lock()
                    }
                    writeLock.unlock()
                }
                Unit
            }
            1 -> {
                // A null key throws here, before any listener is set.
                val key = (p1 as String?)!!
                val view = target as ImagePreviewView
                val fragment = argument as IQFragment
                val navigator = KycNavigatorFragment.getOtherNavigator(fragment)
                val fragmentManager = navigator.fragmentManager
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                // The listener is bound to the fragment's view lifecycle owner rather than to the
                // fragment itself. It is registered on the other navigator's fragment manager and
                // gets the key along with the view.
                fragmentManager.setFragmentResultListener(key, viewLifecycleOwner, AddFilesResultListener(key, view))
                Unit
            }
            2 -> {
                val token = p1 as String
                val authRequests = (target as NewAuthProvider).authRequests
                val info = argument as ChangePasswordAuthInfo
                val newPassword = info.newPassword
                authRequests.changePassword(info.oldPassword, newPassword, token)
            }
            3 -> {
                val maths = p1 as List<*>
                val state = argument as OpenListState
                // The currency is required even for an empty list, because this line runs before
                // the emptiness check.
                val currency = state.currency!!
                val viewModel = target as PortfolioListViewModel
                val items: OpenPositionsItems
                if (maths.isEmpty()) {
                    items = viewModel.emptyItems
                } else {
                    // The LinkedHashMap keeps the order of the math list; a repeated position id
                    // keeps its first slot but takes the later item.
                    val map = LinkedHashMap<Any?, OpenPositionItem>()
                    for (math in maths as List<PositionMath>) {
                        val id = math.position.id
                        val position = math.position
                        val instrumentType = position.instrumentType
                        val assetId = position.assetId
                        val asset = AssetFinder.find(state.assets, instrumentType, assetId, false)
                        val precision = AssetPrecision.of(asset)
                        val formatter = PorfolioPnlFormatter.get(asset?.instrumentType)
                        val assetInstrumentType = asset?.instrumentType
                        // If no asset is found, or the asset has no instrument type, the negative
                        // PnL flag is false.
                        val negativePnl = if (assetInstrumentType != null) {
                            NegativePnlFeature.isEnabled(viewModel.featureFlags, assetInstrumentType)
                        } else {
                            false
                        }
                        val isTurbo = math.isTurbo(asset)
                        // The same picked value feeds both the sign, which uses the currency's
                        // precision, and the formatted PnL text, while profit percent and current
                        // price use the asset's precision.
                        val sign = Sign.of(formatter.pickFirstValue(math, negativePnl), currency.precision(), true)
                        val pnl = AmountFormatter.formatAmount(formatter.pickFirstValue(math, negativePnl), currency, false, true, 2)
                        val swap = AmountFormatter.formatAmount(math.swap, currency, false, true, 2)
                        val invest = AmountFormatter.formatAmount(math.invest, currency, false, false, 6)
                        val profitPercent = AmountFormatter.formatNumber(math.profitPercent, precision, false, false, false, null, 254)
                        val current = AmountFormatter.formatNumber(position.currentPrice(), precision, false, false, false, null, 254)
                        val count = position.count
                        val quantity = PortfolioListViewModel.formatCount(position.instrumentType, count)
                        map[id] = OpenPositionItem(isTurbo, sign, pnl, swap, invest, profitPercent, current, quantity)
                    }
                    items = OpenPositionsItems(map)
                }
                items
            }
            4 -> {
                val fragment = p1 as IQFragment
                val handler = UiActionDispatcher(fragment, 7)
                // Popups for the given LocalPopup are turned into LiveData and observed with the
                // view lifecycle owner, so observation stops when the fragment's view is
                // destroyed.
                val liveData = toLiveData((target as PopupShowHandler).popups.observe(argument as LocalPopup))
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                liveData.observe(viewLifecycleOwner, PopupObserver(liveData, viewLifecycleOwner, handler, 0))
                Unit
            }
            5 -> {
                val data = p1 as MarginalBalanceData
                val balanceId = data.balance.id
                (target as BalanceMediatorImpl).marginRequests.update((argument as BigDecimal).toInt(), balanceId)
            }
            else -> {
                val fragment = p1 as IQFragment
                (target as AppRouterImpl).commonRouter.openDeposit(fragment, argument as DepositOpenedSource, null)
                Unit
            }
        }
    }
}
