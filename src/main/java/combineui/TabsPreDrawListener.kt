package combineui

import android.view.ViewTreeObserver
import com.google.android.material.tabs.TabLayout
import com.quavenor.welcome.combine.WelcomeCombineFragment

/** Once the tabs are laid out, selects the tab of the page shown, then stops listening. */
class TabsPreDrawListener(
    private val tabs: TabLayout,
    private val fragment: WelcomeCombineFragment,
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        tabs.viewTreeObserver.removeOnPreDrawListener(this)
        tabs.getTabAt(if (fragment.registrationMode) 0 else 1)?.select()
        return true
    }
}
