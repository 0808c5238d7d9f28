package com.quavenor.dialogs.margincall

import com.quavenor.core.microservices.marginalportfolio.response.MarginCall
import com.quavenor.core.rx.IQBehaviorProcessor
import viewmodel.BaseViewModel

/** The margin call notice: the latest margin call of the user's account ([marginCall]), for the notice to show. */
class MarginCallViewModel : BaseViewModel() {

    /** The user's balances, to tell a margin call's balance apart. */
    val balanceMediator: com.quavenor.core.data.mediators.BalanceMediatorImpl
        get() = com.quavenor.core.data.mediators.BalanceMediatorImpl.instance

    val marginCall: IQBehaviorProcessor<MarginCall> = IQBehaviorProcessor(null)
}
