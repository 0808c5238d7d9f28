package extensions

import java.util.Calendar

/** True when the moment [millis] falls on the device's current day. */
fun isToday(millis: Long): Boolean = isDaysAgo(millis, 0)

/** True when the moment [millis] falls on the day before the device's current day. */
fun isYesterday(millis: Long): Boolean = isDaysAgo(millis, 1)

/** True when [millis] falls on the day [days] days before today, in the default time zone. */
private fun isDaysAgo(millis: Long, days: Int): Boolean {
    val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -days) }
    val then = Calendar.getInstance().apply { timeInMillis = millis }
    return day.get(Calendar.YEAR) == then.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)
}
