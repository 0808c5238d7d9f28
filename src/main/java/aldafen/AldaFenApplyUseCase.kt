package aldafen

import com.quavenor.core.microservices.billing.response.PayResponse
import io.reactivex.Single
import java.math.BigDecimal

/** Applies the deposit bonus again to a deposit whose bonus could not be applied. */
interface AldaFenApplyUseCase {
    /** Completes with the deposit's answer once the bonus is applied to [amount] of [response]. */
    fun applyBonus(response: PayResponse, amount: BigDecimal): Single<PayResponse>
}
