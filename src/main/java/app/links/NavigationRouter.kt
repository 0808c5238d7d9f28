package app.links

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

/** Opens links outside the app. */
object NavigationRouter {
    private const val TAG = "NavigationRouter"

    /**
     * Opens [url] in the app that views it, with the intent [flags] when given; no url opens
     * nothing. [defaults] tells which optional arguments the caller left to their defaults (one bit
     * per argument, from bit 2).
     */
    @JvmStatic
    fun openLink(context: Context, url: String?, flags: Int?, defaults: Int) {
        if (url.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (flags != null) intent.addFlags(flags)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.w(TAG, "No app opens $url", e)
        }
    }
}
