package app.browser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens web pages outside the app. */
object UrlOpener {
    /**
     * Opens [url] in the browser from [context]. [title] and [defaults] are the caller's defaults
     * in the shrunk build's call form (the title is not shown by a browser).
     */
    @JvmStatic
    fun open(context: Context, url: String, title: String?, defaults: Int) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
