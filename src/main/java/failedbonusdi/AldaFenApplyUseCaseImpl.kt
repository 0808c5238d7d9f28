package failedbonusdi

import aldafen.AldaFenApplyUseCase
import app.aldafen.di2.AldaFenApplyLogger
import app.aldafen.di2.ContextLifecycleHandler
import app.callbacks5.RoutedConsumerP
import balance.BalanceMediator
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.billing.response.PayResponse
import io.reactivex.Single
import requests.DepositBonusRequests
import java.math.BigDecimal

/**
 * Applies the deposit bonus [bonusId] (the one chosen for the deposit; null when none was) to a
 * deposit in [currency] on the balance in use ([balances]), asking the server
 * ("apply-deposit-bonus"); answers the deposit's own answer once the server took the bonus. The
 * server works out the bonus from the deposit itself, so the amount is not sent. A bonus taken is
 * logged for the invoice while the "log-apply-bonus" feature is on (first-commit [AldaFenApplyLogger]).
 */
class AldaFenApplyUseCaseImpl(
    private val requests: DepositBonusRequests,
    private val balances: BalanceMediator,
    private val bonusId: Long?,
    private val currency: String,
) : AldaFenApplyUseCase {

    override fun applyBonus(response: PayResponse, amount: BigDecimal): Single<PayResponse> {
        val id = bonusId ?: return Single.error(IllegalStateException("No deposit bonus was chosen"))
        return balances.observeBalance()
            .firstOrError()
            .flatMap { balance -> requests.applyAldaFen(id, balance.balanceId, currency) }
            .doOnSuccess(RoutedConsumerP(AldaFenApplyLogger(ContextLifecycleHandler(), CoreServices.features().isEnabled("log-apply-bonus"), response.invoiceId ?: 0L), 2))
            .map { response }
    }
}
