package clicks

import android.util.Log
import android.view.View
import app.lambda.DebouncedClickListener
import com.quavenor.welcome.combine.WelcomeCombineFragment

/**
 * Kind 1 is the debug console button of a [WelcomeCombineFragment], shown in debuggable builds
 * only. The console itself is not part of this app, so the tap is only logged. Other kinds do
 * nothing.
 */
class DebugConsoleClickListener(
    private val target: Any,
    private val kind: Int,
) : DebouncedClickListener(0) {
    override fun onDebouncedClick(v: View) {
        when (kind) {
            1 -> Log.d(WelcomeCombineFragment.TAG, "Debug console requested from ${target.javaClass.simpleName}")
        }
    }
}
