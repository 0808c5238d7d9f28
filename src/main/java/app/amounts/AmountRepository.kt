package app.amounts

import limits.AmountLimits

/** Where the amount settings that the server sends for deals are kept ([settings]). */
interface AmountRepository {

    val settings: Settings

    /** The amount settings of deals. */
    interface Settings {
        /** The bounds of an amount the user may enter. */
        fun amountLimits(): AmountLimits
    }
}
