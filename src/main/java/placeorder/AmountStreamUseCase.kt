/*
 * Supplies the trade amount: the calculator's starting amount for the balance currency, followed
 * by the last-amount repository's updates from that start.
 */
package placeorder

import amountcalculator.AmountCalculatorLastAmountRepository
import amountcalculator.AmountCalculatorRepository
import balance.BalanceMediator
import com.quavenor.core.ext.replayShared
import io.reactivex.Flowable

class AmountStreamUseCase(
    val balanceMediator: BalanceMediator,
    val amountCalculatorRepository: AmountCalculatorRepository,
    val lastAmountRepository: AmountCalculatorLastAmountRepository,
) : AmountStreamProvider {

    /**
     * Only the first balance is read, so a later currency change never picks a new first amount,
     * and a balance stream that completes empty fails this stream.
     */
    override val amountStream: Flowable<Double> = balanceMediator.observeBalance()
        .firstOrError()
        .map { balance ->
            amountCalculatorRepository.getFirstAmount(balance.currency)
        }
        .flatMapPublisher { firstAmount ->
            lastAmountRepository.observeLastAmount(firstAmount)
        }
        .distinctUntilChanged()
        .replayShared()
}
