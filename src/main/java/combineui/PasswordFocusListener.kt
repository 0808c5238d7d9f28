package combineui

import android.view.View
import com.quavenor.welcome.combine.WelcomeCombineFragment

/** The password field got focus: the e-mail domain suggestions are put away. */
class PasswordFocusListener(private val fragment: WelcomeCombineFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) fragment.binding.domainSuggestion.domainSuggestionRV.visibility = View.GONE
    }
}
