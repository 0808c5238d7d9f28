package filters

import android.text.InputFilter

/** Lets through only positive decimal numbers with at most [decimals] digits after the point. */
class DecimalInputFilter(decimals: Int) :
    InputFilter by filter.DecimalInputFilter(null, decimals, MAX_INTEGER_DIGITS, false) {

    private companion object {
        /** More digits before the point than any price or amount has. */
        const val MAX_INTEGER_DIGITS = 15
    }
}
