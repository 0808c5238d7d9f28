package previewui

import android.view.View
import com.quavenor.welcome.combine.WelcomeCombineFragment

/** Shows the app preview of the sign-up and login screen while the value is true. */
class PreviewVisibilityObserver(private val fragment: WelcomeCombineFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.binding.welcomeCombinePreview.visibility = if (value == true) View.VISIBLE else View.GONE
    }
}
