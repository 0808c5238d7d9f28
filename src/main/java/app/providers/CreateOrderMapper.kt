/*
 * Turns a list of balances into the Completable that places a new pending order. It picks the
 * balance of the stored type, then sends that balance's id to the order repository held by the
 * factory it was given, along with the asset, direction, amount, fee, quote, expiration and period
 * from the create state. The factory builds one per create request and applies it to the balances
 * stream it observes.
 */
package app.providers

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.option_pending_orders.common.data.models.EllaTorOrderDirection
import com.quavenor.popups_api.EllaTorOrderSettingsPopup.Companion.EllaTorOrderSettingsState.EllaTorOrderSettingsCreate
import java.math.BigDecimal
import io.reactivex.Completable

/**
 * Creates the pending order on the balance whose type is [balanceType].
 */
class CreateOrderMapper(
    val balanceType: Int,
    val repository: PendingOrderSettingsFactoryImpl,
    val createState: EllaTorOrderSettingsCreate,
    val amount: BigDecimal,
    val fee: BigDecimal?
) : (List<BalanceData>) -> Completable {

    override fun invoke(balances: List<BalanceData>): Completable {
        // Takes the first balance whose type equals balanceType, so the earliest entry wins when
        // several share a type. An empty list or no match throws instead of returning a
        // Completable.
        val balance = balances.find { it.balance.type == balanceType }?.balance
            ?: throw IllegalArgumentException("Balance not found by type: $balanceType")
        // The order goes through the factory's PendingOrderRepository, not a repository of its
        // own. isCall true maps to CALL and false to PUT, and a null fee is passed on unchanged.
        return repository.repository
            .create(
                balance.id,
                createState.asset.instrumentType,
                createState.asset.assetId,
                if (createState.isCall) EllaTorOrderDirection.CALL else EllaTorOrderDirection.PUT,
                amount,
                fee,
                createState.quote,
                createState.expiration,
                createState.period,
            )
    }
}
