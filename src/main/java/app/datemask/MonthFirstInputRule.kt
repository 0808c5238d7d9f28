package app.datemask

/** While a month-first date (MMDDYYYY) is typed: the month can still be 01 to 12 and the day 01 to 31. */
class MonthFirstInputRule : DateMaskRule {
    override fun accepts(digits: String): Boolean = partOk(digits, 0, 1..12) && partOk(digits, 2, 1..31)
}
