package app.portfolio.details

import com.quavenor.core.data.model.Sign

/**
 * The texts of a position's details body: the main value with the sign that colours it, and the
 * value converted into the account's currency, shown only when [conversionVisible].
 */
interface TextStateUpdate {
    val mainColor: Sign
    val mainText: CharSequence
    val conversionVisible: Boolean
    val conversionText: CharSequence
    val conversionColor: Sign
}
