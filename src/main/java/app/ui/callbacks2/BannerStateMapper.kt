package app.ui.callbacks2

import com.quavenor.deposit.dark.perform.CashbackDepositPerformBannerMapper
import com.quavenor.deposit.dark.perform.CashbackDepositPerformBannerUseCaseImpl

/**
 * The cashback banner of the deposit screen for each change of the user's cashback
 * (app.deposit.DepositMultiMapper case 9, reached only while cashback is on). Kind 5 gives the
 * banner of the method selected, as [CashbackDepositPerformBannerUseCaseImpl.banner] does.
 */
class BannerStateMapper(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        5 -> {
            // The cashback itself is not read: the banner follows the selected method's status.
            val useCase = target as CashbackDepositPerformBannerUseCaseImpl
            useCase.depositSelectionViewModel.selectedMergedMethod
                .switchMap(CashbackDepositPerformBannerMapper(true, useCase.repository))
        }
        else -> throw IllegalStateException("Unknown kind $kind")
    }
}
