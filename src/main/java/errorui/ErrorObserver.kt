package errorui

import android.widget.Toast
import com.quavenor.R
import com.quavenor.core.CoreApp
import com.quavenor.welcome.combine.WelcomeCombineFragment

/** Shows the error of a way in on the sign-up and login screen; null means no error. */
class ErrorObserver(private val fragment: WelcomeCombineFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value == null || !fragment.isAdded) return
        val message = (value as? Throwable)?.message ?: value as? CharSequence
            ?: (value as? authresult.AuthResult)?.errorText?.resolve(fragment.resources) ?: fragment.getString(R.string.login_unknown_error)
        CoreApp.showToast(Toast.LENGTH_LONG, message)
    }
}
