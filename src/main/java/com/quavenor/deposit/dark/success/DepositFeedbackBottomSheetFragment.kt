/*
 * Builds the navigator entry for the deposit rating sheet, tagged with the class name, carrying
 * the starting rating in its bundle.
 */
package com.quavenor.deposit.dark.success

import android.os.Bundle
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** Asks the user to rate the deposit, starting at [ARG_INITIAL_RATING] stars when given. */
class DepositFeedbackBottomSheetFragment : IQFragment() {
    companion object {
        const val ARG_INITIAL_RATING = "ARG_INITIAL_RATING"

        @JvmField
        val TAG: String = DepositFeedbackBottomSheetFragment::class.java.name

        /**
         * JvmOverloads gives Java callers a no-argument form; a null rating leaves the bundle
         * empty, so ARG_INITIAL_RATING is not set.
         */
        @JvmStatic
        @JvmOverloads
        fun createNavigatorEntry(initialRating: Int? = null): NavigatorEntry =
            NavigatorEntry.from(
                DepositFeedbackBottomSheetFragment::class.java,
                Bundle().apply { initialRating?.let { putInt(ARG_INITIAL_RATING, it) } },
                TAG
            )
    }
}
