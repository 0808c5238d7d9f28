package com.quavenor.deeplink.data

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/**
 * The app's handler of deeplinks; [TAG] marks its log lines (its tracking of opened links among
 * them). A link is opened as a view intent of the app itself, so the activity that takes the app's
 * links opens its screen.
 */
class DeeplinkManagerImpl : DeeplinkManager {

    override fun open(fragment: Fragment, uri: Uri) {
        val context = fragment.context ?: return
        fragment.startActivity(Intent(Intent.ACTION_VIEW, uri).setPackage(context.packageName))
    }

    /** Opens the screen of [uri] from [fragment]: the same as [open]. */
    fun handle(fragment: Fragment, uri: Uri) = open(fragment, uri)

    companion object {
        const val TAG: String = "DeeplinkManagerImpl"
    }
}
