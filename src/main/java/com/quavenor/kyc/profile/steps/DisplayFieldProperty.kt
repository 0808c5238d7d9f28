package com.quavenor.kyc.profile.steps

/**
 * How a profile field is shown: its [title] and [hint] (null for the screen's own), whether they
 * come [fromServer], and the [regex] its input must match.
 */
data class DisplayFieldProperty(
    val title: String?,
    val fromServer: Boolean,
    val hint: String?,
    val regex: String,
) {
    companion object {
        /** The screen's own title and hint, with any input accepted. */
        @JvmField
        val DEFAULT = DisplayFieldProperty(null, false, null, ".*")
    }
}
