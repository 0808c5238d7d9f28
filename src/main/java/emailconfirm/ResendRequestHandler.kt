package emailconfirm

import com.quavenor.emailconfirmation.confirm.EmailConfirmViewModel

/**
 * Restarts the resend countdown from the time stored for the last code request (0 when none was
 * stored), so that the countdown follows a time written after it began. [target] is the e-mail
 * confirmation view model; the [kind] only named the call site.
 */
class ResendRequestHandler(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val model = target as EmailConfirmViewModel
        model.lastRequestTime.onNext(model.prefs.preferences.getLong("time_request_email_confirm", 0L))
    }
}
