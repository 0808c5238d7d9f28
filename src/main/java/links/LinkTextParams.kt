package links

import android.widget.TextView
import androidx.annotation.ColorRes
import app.links.Link
import app.links.LinkClickHandler

/**
 * What [LinkTextHelper.applyLinks] shows: [text] in [view] with each of [links] marked by its title,
 * drawn in [linkColor] ([highlightColor] while pressed), underlined when [underline] is set and in
 * bold when [bold] is set; a tapped link goes to [handler].
 */
class LinkTextParams(
    val links: Array<out Link>,
    val view: TextView,
    val text: CharSequence,
    @ColorRes val linkColor: Int,
    @ColorRes val highlightColor: Int,
    val underline: Boolean,
    val handler: LinkClickHandler,
    val bold: Boolean,
)
