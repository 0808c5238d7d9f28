package app.navigation

import android.content.Intent
import androidx.fragment.app.FragmentActivity

/** Opens routes of the app from a screen. */
object NavigationRouter {

    /**
     * Starts [route] from [activity], on top of the screens it already has open; nothing happens
     * without a route.
     */
    @JvmStatic
    fun navigate(activity: FragmentActivity, route: Intent?) {
        route ?: return
        activity.startActivity(Intent(route).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    /**
     * Opens [link] from [context] as a view of the app's own links; nothing happens without a link
     * or a context. [extras] and [source] are left for the callers that pass them; none is read.
     */
    @JvmStatic
    fun open(context: android.content.Context?, link: String?, extras: android.os.Bundle?, source: Any?) {
        if (context == null || link.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)).setPackage(context.packageName)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
