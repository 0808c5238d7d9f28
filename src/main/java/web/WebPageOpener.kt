package web

import androidx.fragment.app.Fragment
import links.LinkOpener

/** Opens a web page from a screen, in the app the system picks for it. */
object WebPageOpener {

    @JvmStatic
    fun openUrl(fragment: Fragment, url: String) {
        LinkOpener.open(fragment.requireContext(), url, null, 0)
    }
}
