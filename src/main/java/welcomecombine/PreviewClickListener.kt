package welcomecombine

import android.view.View
import com.quavenor.welcome.WelcomeFragment
import com.quavenor.welcome.combine.WelcomeCombineFragment

/**
 * The welcome screen's preview: a tap opens the trial registration over the form of [fragment]
 * (a look at the app without an account, in the country the user picks there).
 */
class PreviewClickListener(val fragment: WelcomeCombineFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        (fragment.requireParentFragment() as WelcomeFragment).showTrialRegistration()
    }
}
