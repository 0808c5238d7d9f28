/*
 * Common contract for sending a verification code to a phone and then checking the entered code.
 */
package phoneverification

import verification.OptionalResult
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleDoOnSuccess

interface PhoneVerifier {
    fun sendCode(phone: String): Single<OptionalResult>
    fun verifyCode(phone: String, code: String): SingleDoOnSuccess<OptionalResult>
}
