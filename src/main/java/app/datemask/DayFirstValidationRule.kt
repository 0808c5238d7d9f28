package app.datemask

/** A complete day-first date (DDMMYYYY) names a day of the calendar. */
class DayFirstValidationRule : DateMaskRule {
    override fun accepts(digits: String): Boolean {
        if (digits.length != 8 || !digits.all { it.isDigit() }) return false
        return dateOk(digits.substring(0, 2).toInt(), digits.substring(2, 4).toInt(), digits.substring(4).toInt())
    }
}
