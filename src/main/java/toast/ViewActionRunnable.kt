/*
 * Runnable chosen by type. Type 0 hides the toast container's veil, type 1 hides a text view, and
 * any other type passes target to QueryInterceptorDatabase.g.
 */
package toast

import android.widget.TextView
import androidx.room.QueryInterceptorDatabase
import app.lambda.ViewUtils
import com.quavenor.toasts.container.ToastContainerFragment

class ViewActionRunnable(val target: Any, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> ViewUtils.hide((target as ToastContainerFragment).binding.toastVeil)
            1 -> ViewUtils.hide(target as TextView)
            else -> QueryInterceptorDatabase.g(target as QueryInterceptorDatabase)
        }
    }
}
