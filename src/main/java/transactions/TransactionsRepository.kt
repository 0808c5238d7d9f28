package transactions

import app.callbacks4.SwitchFunction
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.prefs.AppPrefs
import com.quavenor.core.microservices.transaction.Transaction
import com.quavenor.core.microservices.transaction.TransactionRequests
import features.FeaturesProvider
import io.reactivex.Single
import quavenor.operationhistory.history.OperationHistoryViewModel

/**
 * The portfolio's transactions: read through [requests], with the app's [features] and settings ([prefs]).
 * A page of the operation history is the selected balance's operations after [offset], with the filters'
 * statuses and times, of the kinds the history shows ([SwitchFunction] kind 3); more pages follow until one is empty.
 */
class TransactionsRepository(
    val features: FeaturesProvider,
    val requests: TransactionRequests,
    val prefs: AppPrefs,
) : OperationHistoryViewModel.Repository {

    @Suppress("UNCHECKED_CAST")
    override fun loadPage(params: Map<String, Any?>, offset: Int, limit: Int): Single<OperationHistoryViewModel.Page> {
        val balance = BalanceMediatorImpl.instance.getBalanceData()!!
        return TransactionRequests.getHistory(balance.balanceId, params["statuses"] as List<String>? ?: emptyList(),
            params["start_time"] as Long?, params["end_time"] as Long?, offset)
            .map { history ->
                OperationHistoryViewModel.Page(SwitchFunction(3).invoke(history) as List<Transaction>, emptyMap(), emptyMap(),
                    balance.currency, history.items.isNotEmpty())
            }
    }
}
