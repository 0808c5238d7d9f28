package progressui

import android.view.View
import com.quavenor.welcome.combine.WelcomeCombineFragment

/** A request of the sign-up and login screen started (true) or ended: the button shows it. */
class ProgressObserver(private val fragment: WelcomeCombineFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value == true) {
            fragment.startLoading()
        } else {
            fragment.progressBar.visibility = View.GONE
            fragment.setFormEnabled(true)
            fragment.updateButtonText()
            fragment.updateButtonState()
        }
    }
}
