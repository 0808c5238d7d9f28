package agreements

import android.widget.TextView
import app.links.Link
import app.links.LinkClickHandler

/**
 * A text with [links] marked in it by their titles, for the checkbox [view] that shows it: the box
 * is drawn with [checkBoxStyle], and with [selectedImageId] while it is checked. A tapped link goes
 * to [onLinkClick].
 */
class LinkedText(
    vararg val links: Link,
    val view: TextView,
    val text: CharSequence,
    val checkBoxStyle: Int,
    val selectedImageId: Int,
    val onLinkClick: LinkClickHandler,
)
