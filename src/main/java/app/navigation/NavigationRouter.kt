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
}
