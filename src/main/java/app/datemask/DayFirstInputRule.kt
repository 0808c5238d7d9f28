package app.datemask

/** While a day-first date (DDMMYYYY) is typed: the day can still be 01 to 31 and the month 01 to 12. */
class DayFirstInputRule : DateMaskRule {
    override fun accepts(digits: String): Boolean = partOk(digits, 0, 1..31) && partOk(digits, 2, 1..12)
}
