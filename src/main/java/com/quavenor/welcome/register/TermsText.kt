package com.quavenor.welcome.register

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.links.Link
import app.links.LinkClickHandler

/** The terms a user accepts when registering: [text] with each of [links] marked in it by its title. */
class TermsText(val text: CharSequence, val links: List<Link>) {

    /** Shows the text in [view], each link clickable and handed to [handler]. */
    fun attach(view: TextView, handler: LinkClickHandler) {
        val spannable = SpannableString(text)
        for (link in links) {
            val start = text.indexOf(link.title)
            if (start < 0) continue
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    handler.onLinkClick(link)
                }
            }, start, start + link.title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        view.text = spannable
        view.movementMethod = LinkMovementMethod.getInstance()
    }
}
