package app.withdraw.methods

import com.quavenor.core.microservices.withdraw.response.adapter.CommonBaseWithdrawMethod
import viewmodel.BaseViewModel

/** The view model of the payout method list. */
internal class WithdrawMethodViewModel : BaseViewModel() {

    /** One row of the list: the [method] with its stable [id]. */
    data class Item(val id: Long, val method: CommonBaseWithdrawMethod)
}
