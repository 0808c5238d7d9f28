package app.redirect

/** A payment page to open: its [url], and whether it is shown in the large view ([largeView]) instead of the in-app one. */
data class RedirectArgs(
    val url: String,
    val largeView: Boolean,
)
