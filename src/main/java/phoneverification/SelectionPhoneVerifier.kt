package phoneverification

import verification.OptionalResult
import auth.AuthSession
import com.quavenor.core.rx.DisposableStateHost
import com.quavenor.phoneconfirmation.PhoneSelectionViewModel
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import phoneconfirmation.TimeoutConfig
import io.reactivex.Single

/**
 * Confirms the phone through the auth session and reports the result to the phone selection screen
 */
internal class SelectionPhoneVerifier(
    private val authManager: AuthSession,
    val config: TimeoutConfig,
    private val disposableUseCase: DisposableStateHost,
    private val selectionViewModel: PhoneSelectionViewModel,
) : PhoneVerifier, DisposableStateHost by disposableUseCase {

    /** The view model of the phone selection screen this verifier reports to. */
    val viewModel: PhoneSelectionViewModel
        get() = selectionViewModel

    /**
     * No code is requested here; the phone argument is ignored and authManager.phoneCountry is
     * returned unchanged.
     */
    override fun sendCode(phone: String): Single<OptionalResult> {
        return authManager.getPhoneCountry()
    }

    override fun verifyCode(phone: String, code: String): SingleDoOnSuccess<OptionalResult> {
        return authManager.confirmCode(code)
            .doOnSuccess {
                // Every emitted result reaches the view model: success reports enablement,
                // anything else shows its error. A failed Single reaches neither branch.
                if (it.isSuccess) {
                    selectionViewModel.onPhone2FAEnabled()
                } else {
                    selectionViewModel.showError(it.error)
                }
            } as SingleDoOnSuccess<OptionalResult>
    }
}
