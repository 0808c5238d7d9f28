package app.datemask

/** One rule of a date mask, checked against the digits typed so far (without separators). */
interface DateMaskRule {
    /** True when [digits] may stand. */
    fun accepts(digits: String): Boolean
}

/** Whether the two digits at [start] of [digits], as far as they are typed, can still be a number in [range]. */
internal fun partOk(digits: String, start: Int, range: IntRange): Boolean {
    if (digits.length <= start) return true
    val first = digits[start].digitToIntOrNull() ?: return false
    if (digits.length == start + 1) return first <= range.last / 10
    val value = digits.substring(start, start + 2).toIntOrNull() ?: return false
    return value in range
}

/** Whether [day].[month].[year] is a date of the calendar. */
internal fun dateOk(day: Int, month: Int, year: Int): Boolean {
    if (month !in 1..12 || day < 1) return false
    val calendar = java.util.GregorianCalendar(year, month - 1, 1)
    return day <= calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
}
