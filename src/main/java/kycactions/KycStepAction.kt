package kycactions

import com.quavenor.kyc.profile.KycProfileSelectionViewModel

/**
 * An action of the identity check's profile steps on [target]; [kind] picks which. Kind 5 runs past
 * the last profile step: it takes (profile, profile fields) and sends the filled profile to the
 * identity check service, completing when the service has it ([app.functions9.LambdaDispatcher] kind 5
 * on the [KycProfileSelectionViewModel]).
 */
class KycStepAction(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        5 -> app.functions9.LambdaDispatcher(target, 5).invoke(value)
        else -> Unit
    }
}
