/*
 * Implements a zero-argument function whose invoke casts target to the type its branch expects and
 * runs one action on it. Branch 0 and the fallback act only for their side effects and return
 * Unit. Branches 1 to 4 return a value: a ChatViewModel, a Boolean argument flag, a message's
 * display text, or LiveData built from balance updates. A target of the wrong type fails with
 * ClassCastException when invoke runs, not at construction.
 */
package app.compose

import balancestate.BalanceStateProvider
import balanceswitch.BalanceSwitcher
import com.quavenor.chat.fragment.ChatFragment
import com.quavenor.chat.viewmodel.ChatViewModel
import com.quavenor.core.ext.RxExt
import com.quavenor.core.microservices.chat.response.ChatMessage
import com.quavenor.kyc.questionnaire.substeps.BaseKycQuestionnaireSubStepFragment
import coreui.KeyboardUtils
import coreui.args
import coreui.hostActivity
import io.reactivex.internal.functions.Functions
import lambdagroups.BalanceMappers
import lambdagroups.FunctionAdapter
import lambdagroups.SwitchMapAdapter
import panels.ClearablePanel
import rxhelpers.EqualityPredicates

class ActionSupplier(
    val target: Any,
    val branch: Int
) : Function0<Any?> {

    // branch selects which deferred action runs against target
    override fun invoke(): Any? {
        when (branch) {
            0 -> {
                KeyboardUtils.hide((target as InputHolder).input)
            }
            1 -> {
                return ChatViewModel
                    .get((target as ChatFragment).hostActivity())
            }
            2 -> {
                val fragment = target as BaseKycQuestionnaireSubStepFragment
                // The flag is read from the fragment's arguments under the fixed key
                // ARG_SHOW_EXPIRED_PANEL.
                return (fragment
                    .args()
                    .getBoolean("ARG_SHOW_EXPIRED_PANEL"))
            }
            3 -> {
                return ChatMessage.displayText(target as ChatMessage)
            }
            4 -> {
                val provider = target as BalanceStateProvider
                val mapped = provider
                    .balances
                    .balanceUpdates()
                    .map(FunctionAdapter(BalanceMappers(8), 11))
                // Consecutive mapped values that EqualityPredicates.EQUALS finds equal are
                // dropped, so the switchMap below restarts only on a real change.
                val distinct = io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged(
                    mapped,
                    Functions.identity(),
                    EqualityPredicates.EQUALS,
                )
                // switchMap moves to the newest inner stream on each distinct value and cancels
                // the previous one before the result becomes LiveData.
                return RxExt.toLiveData(distinct.switchMap(SwitchMapAdapter(BalanceSwitcher(provider, 14), 13)))
            }
            else -> {
                (target as ClearablePanel).refresh()
            }
        }
        // Only branch 0 and the fallback reach this point.
        return Unit
    }
}
