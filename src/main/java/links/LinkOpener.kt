package links

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

/** Opens a link outside the app, in the app the system picks for it (a browser, a downloader). */
object LinkOpener {
    private const val TAG = "LinkOpener"

    /**
     * Opens [url]; [title] names the link where one is shown, and [defaults] tells which of the
     * optional arguments the caller left to their defaults (one bit per argument, from bit 2).
     */
    @JvmStatic
    fun open(context: Context, url: String, title: String?, defaults: Int) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.w(TAG, "No app opens ${title ?: url}", e)
        }
    }
}
