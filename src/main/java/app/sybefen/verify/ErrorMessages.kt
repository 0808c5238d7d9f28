/*
 * Holds lazily resolved strings for the too-many-attempts error, an unknown-error fallback and a
 * hint, all built when an instance is created.
 */
package app.sybefen.verify

import com.quavenor.core.LazyString
import com.quavenor.welcome.R

class ErrorMessages {
    val titleText: LazyString = LazyString.from(R.string.error_message_title_too_many_attempts)
    val messageText: LazyString =
        LazyString.from(R.string.error_message_text_too_many_attempts)
    val actionText: LazyString = LazyString.from(R.string.error_message_action_too_many_attempts)
    val unknownErrorText: LazyString = LazyString.UNKNOWN_ERROR_OCCURRED
    val hintText: LazyString = LazyString.from(R.string.verify_otp_422_error)
}
