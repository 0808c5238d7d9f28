package verifylogging

/** The log tag of the second-factor check. */
object VerifyAuthLog {
    const val TAG = "VerifyAuth"
}
