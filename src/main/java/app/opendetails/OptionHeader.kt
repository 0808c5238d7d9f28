package app.opendetails

/**
 * The header of an open option: its asset's [image], [name] and [subname], the [openValue], the
 * [limitValue], and whether it [isActive].
 */
data class OptionHeader(
    val image: String,
    val name: CharSequence,
    val subname: CharSequence,
    val openValue: CharSequence,
    val limitValue: CharSequence,
    val isActive: Boolean,
) : OpenDetailsHeader
