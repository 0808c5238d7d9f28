package app.format

/** Writes plain numbers as the app shows them: without a needless trailing ".0" (2.0 gives "2"). */
object NumberFormatter {
    fun format(value: Double): String =
        if (value == Math.floor(value) && !value.isInfinite()) value.toLong().toString() else value.toString()
}
