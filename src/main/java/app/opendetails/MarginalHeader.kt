package app.opendetails

/** The header of an open marginal position: the [amount] held, the [nominal] invested, and whether it [isActive]. */
data class MarginalHeader(
    val amount: CharSequence,
    val nominal: CharSequence,
    val isActive: Boolean,
) : OpenDetailsHeader
