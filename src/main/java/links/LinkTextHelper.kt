/*
 * Builds a spannable copy of the text in which each link's title becomes a clickable span that
 * calls the params' handler. The copy is then put in the view, together with the movement method
 * that lets taps reach those spans.
 */
package links

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat

/** Shows texts with clickable links in them. */
object LinkTextHelper {

    /** Shows the text of [params] in its view, each link found by its title made clickable. */
    @JvmStatic
    fun applyLinks(params: LinkTextParams) {
        val view = params.view
        val text = params.text
        // The link colour is resolved once, before the loop, and each span's drawing captures it.
        val color = ContextCompat.getColor(view.context, params.linkColor)
        val spannable = SpannableString(text)
        for (link in params.links) {
            // Only the first place a title occurs is marked, and a title that is not found in the
            // text is skipped.
            val start = text.indexOf(link.title)
            if (start < 0) continue
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    params.handler.onLinkClick(link)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = params.underline
                    // When bold is off, the paint keeps the typeface it already has.
                    if (params.bold) ds.typeface = Typeface.DEFAULT_BOLD
                }
            }, start, start + link.title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        view.highlightColor = ContextCompat.getColor(view.context, params.highlightColor)
        view.text = spannable
        // Without this movement method, taps on the text never reach the clickable spans.
        view.movementMethod = LinkMovementMethod.getInstance()
    }
}
