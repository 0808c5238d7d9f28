package combineui

import android.view.View
import com.quavenor.welcome.combine.WelcomeCombineFragment

/** The e-mail field lost focus: its domain suggestions are put away. */
class EmailFocusListener(private val fragment: WelcomeCombineFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) fragment.binding.domainSuggestion.domainSuggestionRV.visibility = View.GONE
    }
}
