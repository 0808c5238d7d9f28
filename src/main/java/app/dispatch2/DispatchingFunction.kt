/*
 * Runs one of fifteen receiver-less functions on its argument, chosen by kind, and each begins by
 * casting that argument. Error branches log the throwable with a tag and return Unit, and the
 * other branches return a predicate result, a field, a display name or a stream supplier. One
 * branch hands an AssetParams to BoundDispatchingFunction kind 8, whose IQAccount branch pairs
 * with the account stream passed beside it.
 */
package app.dispatch2

import app.callbacks7.ConfirmationStore
import app.functions.FunctionRef6
import app.logger.Logger2
import app.tags.StreamLogTag
import com.quavenor.asset.AssetFormatter
import com.quavenor.asset.mediators.AssetParams
import com.quavenor.chat.viewmodel.UserInfoViewModel
import com.quavenor.core.CoreServices
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.microservices.billing.response.invoice.UserInvoicesResponse
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Assert
import com.quavenor.deposit.dark.bonus.choosebonus.ChooseBonusFragment
import com.quavenor.deposit.dark.cashout.presentation.viewmodel.CashoutLogTag
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.earningscalendar.EarningsCalendarViewModel

// One class for several small functions; [kind] selects which one runs.
class DispatchingFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> {
            p0 as Throwable
            Logger2.logError(DispatchLogTag.TAG, p0)
            Unit
        }
        1 -> {
            p0 as EarningsCalendarViewModel.State
            // True when something is selected or nothing is loaded; for example, no selection with
            // three items gives false.
            p0.selected != null || p0.items.isEmpty()
        }
        2 -> {
            p0 as IQFragment
            val navigator = DepositNavigatorFragment.getNavigator(p0)
            navigator.navigateTo(ChooseBonusFragment.navEntry())
            Unit
        }
        3 -> {
            p0 as ConfirmationStore
            // True only when all five values are non-null.
            p0.first != null && p0.second != null && p0.third != null && p0.fourth != null && p0.fifth != null
        }
        4 -> {
            p0 as Throwable
            val s = p0.message
            Logger2.logWarning(UserInfoViewModel.TAG, s, p0)
            Unit
        }
        5 -> {
            p0 as UserInvoicesResponse
            p0.invoices
        }
        6 -> {
            p0 as AssetParams
            // The receiver is the asset params, and the account and restart streams are passed in
            // as the supplier's triggers.
            val other = BoundDispatchingFunction(p0, 8)
            RxLiveStreamSupplier.createLiveStreamSupplier("AssetExpiration: $p0",
                other,
                CoreServices.get().accountStream(),
                CoreServices.get().restartStream())
        }
        7 -> {
            p0 as Throwable
            Logger2.logFailure(CashoutLogTag.TAG, "Error while getting counting stream", p0)
            Unit
        }
        8 -> {
            p0 as Throwable
            Logger2.logError(StreamLogTag.TAG, p0)
            Unit
        }
        9 -> {
            p0 as Asset
            AssetFormatter.displayName(p0)
        }
        10 -> {
            p0 as Boolean
            // The Boolean is returned unchanged, so null input fails the cast.
            p0
        }
        11 -> {
            p0 as Throwable
            Assert.fail("tpsl stream failed", p0)
            Unit
        }
        12 -> {
            p0 as Throwable
            Logger2.logWarning(BalanceMediatorImpl.TAG, "error observing init balance id", p0)
            Unit
        }
        13 -> {
            p0 as Throwable
            Logger2.logProblem(FunctionRef6.TAG, "Can't select next expiration", p0)
            Unit
        }
        else -> {
            p0 as List<*>
            p0.isNotEmpty()
        }
    }
}
