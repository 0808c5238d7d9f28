package welcomecombine

import android.view.View
import com.quavenor.core.CoreServices
import com.quavenor.core.manager.model.TrialAuthInfo
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.welcome.combine.WelcomeCombineFragment

/**
 * The welcome screen's preview: a tap starts the trial, a look at the app without an account (no
 * country chosen, so the server picks one). The login flow of [fragment]'s view model shows the
 * progress and any failure.
 */
class PreviewClickListener(val fragment: WelcomeCombineFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val login = fragment.viewModel.login
        login.onStarted()
        CoreServices.authManager().startTrial(TrialAuthInfo(null))
            .observeOn(RxSchedulers.main)
            .subscribe({ login.onFinished() }, { login.onFinished(it) })
    }
}
