package performui

import depositperform.ConvertedAmount

/** Tells whether two converted amounts are the same amount, so an unchanged one is not shown again. */
class ConvertedAmountComparer : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? =
        (first as ConvertedAmount).value == (second as ConvertedAmount).value
}
