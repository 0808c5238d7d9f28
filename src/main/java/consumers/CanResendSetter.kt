package consumers

import com.quavenor.emailconfirmation.confirm.EmailConfirmViewModel

/**
 * Takes whether the resend countdown still runs and offers a new code only when it doesn't
 * ([target] is the e-mail confirmation view model). The [kind] only named the call site.
 */
class CanResendSetter(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val counting = value as Boolean
        (target as EmailConfirmViewModel).canResendData.postValue(!counting)
        return Unit
    }
}
