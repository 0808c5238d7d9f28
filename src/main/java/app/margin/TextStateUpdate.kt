package app.margin

import com.quavenor.core.data.model.Sign

/**
 * The texts of a margin order's details: the value converted into the account's currency
 * ([conversionText], coloured by its [conversionColor] sign), shown only when [showConversion].
 */
interface TextStateUpdate {
    val showConversion: Boolean
    val conversionText: CharSequence
    val conversionColor: Sign
}
