package portfoliostate

import com.quavenor.core.data.model.Sign

/**
 * A text row of a position's details: the [text] with the [sign] that colours it, the value
 * converted into the account's currency ([conversionText], [conversionSign]) shown only when
 * [visible], and, for the totals rows, the row's [name] and [description] (coloured by [sign]).
 */
interface TextStateUpdate {
    val sign: Sign
    val text: CharSequence
    val visible: Boolean
    val conversionText: CharSequence
    val conversionSign: Sign
    val name: CharSequence
    val description: CharSequence
}
