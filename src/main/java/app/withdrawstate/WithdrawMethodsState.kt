package app.withdrawstate

import com.quavenor.core.microservices.withdraw.response.adapter.CommonBaseWithdrawMethod
import com.quavenor.withdraw.verify.VerificationWarning

/** What the withdraw method list shows: the methods, the warnings above them, and whether it is in edit mode. */
data class WithdrawMethodsState(
    val methods: List<CommonBaseWithdrawMethod>,
    val warnings: List<VerificationWarning>,
    val isEditMode: Boolean = false
) {
    /** The same state in or out of edit mode. */
    fun withEditMode(isEditMode: Boolean): WithdrawMethodsState = copy(isEditMode = isEditMode)
}
