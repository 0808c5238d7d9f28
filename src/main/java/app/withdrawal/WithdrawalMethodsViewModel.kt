package app.withdrawal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.withdrawal.mapper.CashboxMethodListStateMapper
import com.quavenor.core.microservices.withdraw.response.GetPayoutCashboxV2Response
import com.quavenor.withdrawal.methodlist.state.MethodListState
import com.quavenor.withdrawal.methodlist.usecases.ZeroBalanceRestrictionUseCase

/**
 * The model of the withdrawal method list: the payout cashbox as last loaded ([cashbox]) and the
 * list state built from it ([state]), with the restriction of an empty balance, the balance's
 * [balanceFormatter] and the rows' [listMapper].
 */
class WithdrawalMethodsViewModel(
    val zeroBalanceRestriction: ZeroBalanceRestrictionUseCase,
    val balanceFormatter: MethodListState.BalanceFormatter,
    val listMapper: CashboxMethodListStateMapper,
) : ViewModel() {

    /** The payout cashbox as last loaded; null until it comes. */
    var cashbox: GetPayoutCashboxV2Response? = null

    val state = MutableLiveData<MethodListState>()
}
