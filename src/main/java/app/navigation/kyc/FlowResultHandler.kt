/*
 * Handles two unrelated two-argument callbacks picked by type. Type 0 ends a sending state. Any
 * other type builds the two withdrawal priority rows, fast then ordinary, from the selected method
 * and the current choice.
 */
package app.navigation.kyc

import app.withdraw.PriorityItem
import com.quavenor.core.microservices.billing.response.deposit.TimeScale
import com.quavenor.core.microservices.withdraw.response.adapter.CommonProcessingTime
import com.quavenor.core.microservices.withdraw.response.adapter.CommonProcessingTimeElem
import com.quavenor.core.util.AmountFormatter
import com.quavenor.kyc.document.dvs.form.DVSSendingUseCaseImpl
import com.quavenor.withdraw.priority_selector.WithdrawPrioritySelectorViewModel
import com.quavenor.withdraw.priority_selector.WithdrawalPrioritySelectable
import com.quavenor.withdraw.selection.WithdrawSelectedMethod

class FlowResultHandler(val owner: Any, val type: Int) : (Any?, Any?) -> Any? {

    override fun invoke(source: Any?, v2: Any?): Any? {
        when (type) {
            0 -> {
                // Clears the isSending flag and returns the result of setValue.
                return (owner as DVSSendingUseCaseImpl).isSending.setValue(false)
            }
            else -> {
                val res = source as WithdrawSelectedMethod
                val selectedItem = v2 as WithdrawalPrioritySelectable
                val vm = owner as WithdrawPrioritySelectorViewModel
                // The fast option's time runs from an open lower bound up to one day.
                val fastProcessingTime = CommonProcessingTime(
                    CommonProcessingTimeElem(null, TimeScale.DAYS),
                    CommonProcessingTimeElem(1, TimeScale.DAYS)
                )
                // The fee is the priority commission formatted by AmountFormatter, or an empty
                // string when there is none, and the row is selected only when the current choice
                // is FAST.
                val fast = PriorityItem(
                    2132083743,
                    true,
                    fastProcessingTime,
                    res.method.priorityCommission()?.let { AmountFormatter.format(it, 0, 3) } ?: "",
                    WithdrawalPrioritySelectable.FAST == selectedItem,
                    WithdrawalPrioritySelectable.FAST
                )
                // The ordinary fee comes from the commissions' fee and is empty when commissions
                // are null, while the time is read from the view model.
                val ordinaryFee =
                    res.method.commissions()?.let { AmountFormatter.format(it.fee, 0, 3) } ?: ""
                val ordinaryProcessingTime = vm.ordinaryProcessingTime
                // For example, a current choice of ORDINARY yields a first row that is unselected
                // and a second that is selected.
                return listOf(
                    fast,
                    PriorityItem(
                        2132085170,
                        false,
                        ordinaryProcessingTime,
                        ordinaryFee,
                        WithdrawalPrioritySelectable.ORDINARY == selectedItem,
                        WithdrawalPrioritySelectable.ORDINARY
                    )
                )
            }
        }
    }
}
