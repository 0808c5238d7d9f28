package com.quavenor.portfolio.details

import com.quavenor.core.data.model.Sign
import model.Footer

/**
 * The footer of a position's details: its profit [text] (coloured by [sign]) under its [title]. The footer row shows
 * both, the summary as its two lines, the totals as their name and description.
 */
class PositionFooter(
    override val title: CharSequence,
    override val text: CharSequence,
    override val sign: Sign,
) : Footer(), app.events.TextStateUpdate, state.TextStateUpdate, portfoliostate.TextStateUpdate {
    override val state: Sign get() = sign
    override val primaryText: CharSequence get() = title
    override val secondaryText: CharSequence get() = text
    override val enabled: Boolean get() = true
    override val name: CharSequence get() = title
    override val description: CharSequence get() = text
    override val visible: Boolean get() = false
    override val conversionText: CharSequence get() = ""
    override val conversionSign: Sign get() = sign
}
