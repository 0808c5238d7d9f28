/*
 * Holds the log tag derived from the SocialAuthViewModel class.
 */
package welcome.social

import reflection.ClassNames

object SocialAuthConstants {
    @JvmField
    val TAG: String = ClassNames.tagOf(SocialAuthViewModel::class)
}
