package callbacks

import com.quavenor.emailconfirmation.confirm.EmailConfirmViewModel
import java.util.concurrent.TimeUnit

/**
 * Shows the milliseconds left before a new code may be requested as "mm:ss" in the e-mail
 * confirmation screen's text ([target] is its view model). For example 125000 becomes "02:05". The
 * [kind] only named the call site.
 */
class CountdownCallback(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val millis = value as Long
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis - TimeUnit.MINUTES.toMillis(minutes))
        (target as EmailConfirmViewModel).emailTextData.postValue(String.format("%02d:%02d", minutes, seconds))
        return Unit
    }
}
