/*
 * Handles link taps in the terms text by running the base handler first, then reporting the terms
 * click.
 */
package app.mapping2

import android.content.Context
import app.links.Link
import app.links.LinkClickHandler

class TermsLinkSpan(
    context: Context,
    val host: RegistrationFragment2<*>,
) : LinkClickHandler(context) {
    override fun onLinkClick(link: Link) {
        super.onLinkClick(link)
        host.getSelectorPresenter().onTermsClicked()
    }
}
