package withdrawals

import androidx.compose.runtime.MutableState
import com.google.gson.JsonObject
import com.quavenor.core.microservices.withdraw.response.WithdrawalInvoice
import io.reactivex.Flowable
import java.math.BigDecimal

/**
 * The model of a payout that turns the server's answer into an invoice: the amount asked for
 * ([currentAmount]), its currency ([currencyState]) and what a refused payout becomes
 * ([withdrawalRepository]).
 */
interface BooleanViewModel {
    val currentAmount: MutableState<BigDecimal>

    val currencyState: CurrencyState

    val withdrawalRepository: WithdrawalRepository

    /** The payout's currency now. */
    fun interface CurrencyState {
        /** The code of the currency; null while none is chosen. */
        fun currentValue(): String?
    }

    /** What a refused payout becomes. */
    fun interface WithdrawalRepository {
        /** The stream of a payout the server refused with the details [errorData]: it ends with an error. */
        fun fromError(errorData: JsonObject?): Flowable<WithdrawalInvoice>
    }
}
