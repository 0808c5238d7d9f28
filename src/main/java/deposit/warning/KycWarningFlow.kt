/*
 * Derives whether the KYC warning area is visible by combining the first-step validity stream with
 * the total-warning stream.
 */
package deposit.warning

import com.quavenor.core.util.Optional
import com.quavenor.deposit.DepositSelectionViewModel
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

class KycWarningFlow(val selectionViewModel: DepositSelectionViewModel, private val kycWarningUseCase: TotalWarningViewModel) {
    /**
     * The getter builds a new combineLatest on every read, and that stream emits nothing until
     * both sources have emitted at least once.
     */
    val kycWarningVisible: Flowable<Boolean>
        get() = Flowable.combineLatest(
            selectionViewModel.isFirstStepValidProcessor,
            kycWarningUseCase.observeWarning(),
            BiFunction(KycWarningCombiner())
        )

    // Visible only while the first step is valid and no warning is present
    class KycWarningCombiner : (Boolean, Optional<*>) -> Boolean {
        override fun invoke(isFirstStepValid: Boolean, warning: Optional<*>): Boolean =
            isFirstStepValid && !warning.isPresent()
    }
}
