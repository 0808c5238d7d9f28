package com.quavenor.deeplink.data

import android.net.Uri
import androidx.fragment.app.Fragment

/** Opens the screen a deep link points to. */
interface DeeplinkManager {
    /** Opens the screen of [uri] from [fragment]. */
    fun open(fragment: Fragment, uri: Uri)
}
