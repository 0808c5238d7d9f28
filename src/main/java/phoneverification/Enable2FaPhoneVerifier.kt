/*
 * Phone verifier for enabling 2FA. Both steps go through the auth session with the state's on
 * flag, and a confirmed code tells the phone selection view model that 2FA is now enabled.
 */
package phoneverification

import verification.OptionalResult
import com.quavenor.core.microservices.auth.response.VerifyMethod
import com.quavenor.phoneconfirmation.Enable2FA
import com.quavenor.phoneconfirmation.PhoneSelectionViewModel
import auth.AuthSession
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import io.reactivex.Single

/**
 * Sends and checks SMS codes through the auth session to enable 2FA
 */
internal class Enable2FaPhoneVerifier(
    private val state: Enable2FA,
    private val authManager: AuthSession,
    private val selectionViewModule: PhoneSelectionViewModel
): PhoneVerifier {

    override fun sendCode(phone: String): Single<OptionalResult> {
        // The phone argument is not passed on. Only the SMS method and the state's on flag are
        // sent.
        return authManager.requestVerification(VerifyMethod.SMS, state.isOn) as Single<OptionalResult>
    }

    override fun verifyCode(phone: String, code: String): SingleDoOnSuccess<OptionalResult> {
        return authManager.sendCode(code, state.isOn)
            .doOnSuccess { selectionViewModule.onPhone2FAEnabled() } as SingleDoOnSuccess<OptionalResult>
    }
}
