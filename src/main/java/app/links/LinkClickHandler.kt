package app.links

import android.content.Context
import links.LinkOpener

/**
 * What happens when a link of a text is tapped: by default its page opens outside the app;
 * screens extend this to report the tap as well.
 */
open class LinkClickHandler(val context: Context) {
    open fun onLinkClick(link: Link) {
        LinkOpener.open(context, link.url, link.title, 0)
    }
}
