/*
 * Holds a second set of index-selected stream callbacks: error logging, deposit navigation,
 * session-id masking, balance extraction and popup-queue reset. The constructor's caseIndex picks
 * the one branch that invoke runs. Each branch casts p0 to its expected type, so the wrong type
 * throws ClassCastException. Branches without a return give Unit.
 */
package app.callbacks5

import app.deposit.CaseDispatchFunction
import app.dispatch2.Function2Adapter
import app.dispatch2.SwitchFunction2
import app.features.FeaturesProvider
import app.logging.Logger2
import app.misc.FunctionalAdapter
import app.popups.PopupQueue
import app.rx.RxFlows
import com.quavenor.core.CoreServices
import com.quavenor.core.connect.bus.IQBusState
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.marketanalysis.LoadingDirection
import com.quavenor.core.microservices.binaryoptions.response.AssetSettingResult
import com.quavenor.core.microservices.kyc.response.ProfileFieldsResponse
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.dark.cashout.presentation.viewmodel.CashoutConstants
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.deposit.payment_process.DepositPaymentProcessFragment
import com.quavenor.dialogs.disablemargin.DisableMarginDialog
import com.quavenor.fragment.orderexecuted.PendingOrderExecutedViewModel
import com.quavenor.fragment.rightpanel.digital.DigitalRightPanelViewModel
import com.quavenor.popups_impl.PopupsManager
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.details.PortfolioDetailsViewModel

class RxDispatchCallbackOne(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        // Indices 0 to 13 are matched explicitly; any other index falls to the last branch, which
        // returns whether an asset setting differs from AssetSettingResult.EMPTY.
        when (caseIndex) {
            0 -> {
                Logger2.d(PortfolioDetailsViewModel.TAG, "Error during observing chart setup", p0 as Throwable)
            }
            
            // The pair's first element must be a LoadingDirection and its second a List, or the
            // casts throw; both are passed on with case 0.
            1 -> {
                return CaseDispatchFunction(
                    0,
                    (p0 as Pair<*, *>).first as LoadingDirection,
                    p0.second as List<*>
                )
            }
            
            2 -> {
                val fragment = p0 as IQFragment
                // Moves the deposit navigator that belongs to this fragment to the payment-process
                // entry.
                val navigationEntry = DepositPaymentProcessFragment.navigationEntry
                DepositNavigatorFragment.getNavigator(fragment).navigateTo(navigationEntry)
            }

            3 -> return (p0 as ProfileFieldsResponse).fields()

            4 -> {
                // Masks the session id, keeping at most its first 8 characters
                val sessionId = (p0 as MatchResult).groupValues[1]
                // For example, "abcdefghij" gives "sess_id=abcdefgh****" and "abc" gives
                // "sess_id=abc****". The mask suffix is appended even when nothing was cut.
                return if (sessionId.length > 8) "sess_id=" + sessionId.substring(0, 8) + "****" else "sess_id=$sessionId****"
            }

            5 -> Logger2.d(
                CashoutConstants.TAG,
                "Error while sending event",
                p0 as Throwable
            )

            6 -> {
                // The position stream is mapped by FunctionalAdapter(3), then combined with the
                // enabled state of the "new-horizontal-portfolio" feature through
                // SwitchFunction2(2).
                val positions = (p0 as PortfolioProvider).positions.map(
                    FunctionalAdapter(3)
                )
                return RxFlows.combine(
                    CoreServices.features().observeEnabled("new-horizontal-portfolio"),
                    positions,
                    Function2Adapter(SwitchFunction2(2), 1)
                )
            }

            7 -> Logger2.d(PendingOrderExecutedViewModel.TAG, "Unable to get asset", p0 as Throwable)

            8 -> {
                // The bus state is only type-checked. Every emission clears the loaded flag before
                // pushing an empty list, so popups queued earlier are discarded.
                p0 as IQBusState
                PopupsManager.loaded = false
                PopupQueue.items.onNext(emptyList())
            }

            9 -> Logger2.d(DisableMarginDialog.TAG,
                "disable margin trading error",
                p0 as Throwable
            )

            // Cases 10 and 11 are identical; each just extracts the balance.
            10 -> return (p0 as BalanceData).balance

            11 -> return (p0 as BalanceData).balance

            12 -> Logger2.d(DigitalRightPanelViewModel.TAG, "Failed observing ticking data", p0 as Throwable)

            13 -> {
                // Returns false for every FeaturesProvider; the provider itself is never read.
                p0 as FeaturesProvider
                return false
            }
            
            else -> return p0 as AssetSettingResult.AssetSetting != AssetSettingResult.EMPTY
        }

        return Unit
    }
}
