package state

import com.quavenor.core.data.model.Sign
import model.Details
import portfoliostate.PortfolioStateLoaded
import portfoliostate.TextStateUpdate

/**
 * The header values of a deal's details: its [quantity], the [details] text, and whether the quantity [isPositive].
 * The other parts of the details screen read the same value: the deal's row ([iconUrl], [title], [value]) and the
 * summary and totals line ([name], [description], coloured by [sign]).
 */
data class PortfolioStateQuantity(
    val quantity: CharSequence,
    val details: CharSequence,
    val isPositive: Boolean,
    override val iconUrl: String,
    override val title: CharSequence,
    override val value: CharSequence,
    override val name: CharSequence,
    override val description: CharSequence,
    override val sign: Sign,
) : Details(), PortfolioStateLoaded, TextStateUpdate {
    override val text: CharSequence get() = description
    override val visible: Boolean get() = false
    override val conversionText: CharSequence get() = ""
    override val conversionSign: Sign get() = sign
}
