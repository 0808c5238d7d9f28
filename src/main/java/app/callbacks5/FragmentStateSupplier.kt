/*
 * Answers a no-argument call with state read from target, the case picking how target is cast. The
 * cases cover a removal check over the fragment's parent chain, fragment arguments, and a view
 * model's state. Two cases instead subscribe to panel states or post the current promocode. A
 * wrong target type for the case throws ClassCastException.
 */
package app.callbacks5

import androidx.fragment.app.Fragment
import app.keyboard.StateCallback
import app.lambda.FragmentUtils
import ellevel.ElleVelStateImpl
import app.ui.callbacks2.DepositFunctionMapper
import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.deposit.complete.CompletePaymentDarkFragment
import com.quavenor.deposit.dark.perform.promocode.details.PromocodeDetailsViewModel
import com.quavenor.deposit.dark.perform.promocode.input.PromocodeInputProvider
import com.quavenor.kyc.document.KycDocumentFragment
import com.quavenor.portfolio.details.PortfolioDetailsFragment
import io.reactivex.rxkotlin.subscribeBy

class FragmentStateSupplier(
    val target: Any,
    val caseId: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> {
                val parent: Fragment = target as PortfolioDetailsFragment
                var isRemoving = parent.isRemoving
                var nextParent = parent.parentFragment
                // Stops at the first fragment found removing. For example, a child that is not
                // removing whose parent is removing returns true, and reaching the root with none
                // removing returns false.
                while (!isRemoving && nextParent != null) {
                    isRemoving = nextParent.isRemoving
                    nextParent = nextParent.parentFragment
                }
                isRemoving
            }
            1 -> {
                FragmentUtils.requireArgs(target as KycDocumentFragment).getBoolean("ARG_PERFORM_LOADING")
            }
            2 -> {
                // requireNotNull throws IllegalArgumentException when the currency argument is
                // absent.
                requireNotNull(FragmentUtils.requireArgs(target as CompletePaymentDarkFragment).getString("ARG_CURRENCY_NAME"))
            }
            3 -> {
                (target as RoomViewModel).state
            }
            4 -> {
                val panelState = target as ElleVelStateImpl
                val first = panelState.panelStates.firstOrError()
                // Only the first panel state is taken; the subscription is handed to
                // disposeOnClear.
                panelState.disposeOnClear(first.subscribeBy(DepositFunctionMapper(8) as (Throwable) -> Unit, StateCallback(panelState, 9)))
                Unit
            }
            else -> {
                val promocode = (target as PromocodeDetailsViewModel).promocodeState
                // postValue allows this to run off the main thread; observers receive the value on
                // the main thread.
                promocode.liveData.postValue((promocode.source as PromocodeInputProvider).getPromocode())
                Unit
            }
        }
    }
}
