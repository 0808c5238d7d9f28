/*
 * Sends and checks billing phone codes and drives country navigation from the results. Sending
 * uses the method id and type held in the verification state, and disposable state handling is
 * delegated to the given host.
 */
package phoneverification

import verification.OptionalResult
import com.quavenor.core.microservices.billing.response.BillingPhoneVerificationRequests
import com.quavenor.core.rx.DisposableStateHost
import com.quavenor.phoneconfirmation.BillingPhoneVerification
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import phone.country.CountryNavigation
import phoneconfirmation.TimeoutConfig

internal class BillingPhoneVerifier(
    val config: TimeoutConfig,
    val navigation: CountryNavigation,
    private val state: BillingPhoneVerification,
    private val disposableUseCase: DisposableStateHost,
    private val verificationRequest: BillingPhoneVerificationRequests
): PhoneVerifier, DisposableStateHost by disposableUseCase {

    override fun sendCode(phone: String): Single<OptionalResult> {
        // Runs only when the request succeeds and opens the verification page with the sid
        // returned for this send. An error passes down the Single without any navigation.
        return verificationRequest.sendCode(phone, state.methodId, state.type)
            .doOnSuccess { navigation.openVerificationPage(phone, state.methodId, it.sid) }
    }

    override fun verifyCode(phone: String, code: String): SingleDoOnSuccess<OptionalResult> {
        return verificationRequest.verifyCode(phone, code)
            .doOnSuccess { navigation.openFinishPage() } as SingleDoOnSuccess<OptionalResult>
    }

}
