package com.quavenor.withdraw.selection

import com.quavenor.withdraw.priority_selector.WithdrawalPrioritySelectable
import io.reactivex.processors.BehaviorProcessor
import viewmodel.BaseViewModel

/**
 * The withdrawal method selection: the priority the user chose for the payout
 * ([prioritySelection]), NOT_SELECTED until they choose one.
 */
class WithdrawSelectionViewModel : BaseViewModel() {

    /** The priority chosen, the latest first to each new subscriber. */
    val prioritySelection: BehaviorProcessor<WithdrawalPrioritySelectable> =
        BehaviorProcessor.createDefault(WithdrawalPrioritySelectable.NOT_SELECTED)
}
