package deposits

import cashback.CashbackData
import com.quavenor.deposit.dark.perform.CashbackDepositPerformBanner
import com.quavenor.deposit.dark.perform.CashbackDepositPerformBannerUseCaseImpl

/**
 * The deposit screen's cashback banner while the user's cashback ([cashbackData]) waits for a
 * deposit: it is shown for every amount and currency typed, so each change of them only makes the
 * banner emit again.
 */
class CashbackWithDepositFunction(
    @JvmField val cashbackData: CashbackData,
    @JvmField val useCase: CashbackDepositPerformBannerUseCaseImpl,
) : (Any?, Any?) -> CashbackDepositPerformBanner {
    override fun invoke(amount: Any?, currency: Any?): CashbackDepositPerformBanner =
        CashbackDepositPerformBanner(true)
}
