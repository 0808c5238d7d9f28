package com.quavenor.instrument.confirmation.new_vertical_confirmation.one_item_selection

import android.os.Bundle

/** What the user picked in a [OneItemSelectionDialog]: the position ([index]) of the item in its list. */
data class OneItemSelectionResult(val index: Int) {

    /** This result as the dialog hands it back to the screen that opened it. */
    fun toBundle(): Bundle = Bundle().apply { putInt(KEY_INDEX, index) }

    companion object {
        const val KEY_INDEX = "ONE_ITEM_SELECTION_INDEX"

        /** The result kept in [bundle] ([toBundle]); the first item when it holds none. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): OneItemSelectionResult = OneItemSelectionResult(bundle.getInt(KEY_INDEX, 0))
    }
}
