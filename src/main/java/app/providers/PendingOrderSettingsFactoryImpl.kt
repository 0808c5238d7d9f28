/*
 * Builds the Completable that saves a pending order, choosing the path by the kind of settings
 * state. A create state takes the balances from the balance mediator and hands them, through the
 * RxJava flat-map operator, to a CreateOrderMapper. That mapper finds the balance of the requested
 * type and places the order through this factory's repository. An update state goes straight to
 * the repository with the order id, amount and fee, and ignores the balance type.
 */
package app.providers

import androidx.compose.ui.graphics.F0_2
import balances.BalanceMediator
import com.quavenor.popups_api.EllaTorOrderSettingsPopup.Companion.EllaTorOrderSettingsState
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import java.math.BigDecimal
import orders.PendingOrderRepository
import rx.RxFunction
import io.reactivex.Completable

class PendingOrderSettingsFactoryImpl(
    val repository: PendingOrderRepository,
    val balanceMediator: BalanceMediator,
) : PendingOrderSettingsFactory {

    override fun createSettingsStream(
        state: EllaTorOrderSettingsState,
        amount: BigDecimal,
        fee: BigDecimal?,
        balanceType: Int,
    ): Completable {
        return when (state) {
            is EllaTorOrderSettingsState.EllaTorOrderSettingsCreate -> {
                // observeBalances is called while the Completable is being built, before anything
                // subscribes to it.
                val balances = balanceMediator.observeBalances()
                SingleFlatMapCompletable(
                    F0_2.a(balances, balances),
                    RxFunction(
                        CreateOrderMapper(
                            balanceType,
                            this,
                            state,
                            amount,
                            fee,
                        ),
                        1
                    )
                )
            }
            is EllaTorOrderSettingsState.EllaTorOrderSettingsUpdate -> {
                repository.updateOrder(state.orderId, amount, fee)
            }
        }
    }

}
