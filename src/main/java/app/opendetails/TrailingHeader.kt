package app.opendetails

/** The header of an open trailing position: its asset's [image], [name] and [subname], and the [openValue]. */
data class TrailingHeader(
    val image: String,
    val name: CharSequence,
    val subname: CharSequence,
    val openValue: CharSequence,
) : OpenDetailsHeader
